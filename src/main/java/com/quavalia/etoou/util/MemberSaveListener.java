/*
 * Handles the save button of the add or edit member dialog. It copies the trimmed text fields and
 * the gender choice into a MemberBean and validates it through DialogUtils.validateMemberName. It
 * then fills the pinyin sort keys, passes the bean to the OnMemberSavedListener and dismisses the
 * dialog. A null member means adding: a new bean is built and given defaults from
 * Application.currentGuide and Application.currentRollList. Otherwise the given bean is edited in
 * place, and a failed check leaves the dialog open without calling back.
 */
package com.quavalia.etoou.util;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.widgets.CustomDialog;

class MemberSaveListener implements View.OnClickListener {
    private final Context context;
    private final MemberBean member;
    private final EditText nameEdit;
    private final EditText idCardEdit;
    private final EditText telEdit;
    private final EditText companyEdit;
    private final EditText agencyFundEdit;
    private final EditText remarkEdit;
    private final RadioGroup genderGroup;
    private final OnMemberSavedListener saveCallback;
    private final CustomDialog dialog;

    MemberSaveListener(MemberBean member, EditText nameEdit, EditText idCardEdit,
                       EditText telEdit, EditText companyEdit, EditText agencyFundEdit,
                       EditText remarkEdit, RadioGroup genderGroup, Context context,
                       OnMemberSavedListener saveCallback, CustomDialog dialog) {
        this.member = member;
        this.nameEdit = nameEdit;
        this.idCardEdit = idCardEdit;
        this.telEdit = telEdit;
        this.companyEdit = companyEdit;
        this.agencyFundEdit = agencyFundEdit;
        this.remarkEdit = remarkEdit;
        this.genderGroup = genderGroup;
        this.context = context;
        this.saveCallback = saveCallback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (member == null) {
            MemberBean newMember = new MemberBean();
            newMember.setName(nameEdit.getText().toString().trim());
            newMember.setIdCard(idCardEdit.getText().toString().trim());
            newMember.setTel(telEdit.getText().toString().trim());
            newMember.setCompany(companyEdit.getText().toString().trim());
            // Text from agencyFundEdit is stored through setSubmitter.
            newMember.setSubmitter(agencyFundEdit.getText().toString().trim());
            newMember.setRemarks(remarkEdit.getText().toString().trim());
            // If neither gender button is checked, sex stays unset on a new bean and unchanged on
            // an edited one.
            if (genderGroup.getCheckedRadioButtonId() == R.id.dialog_add_member_radiobtn_man) {
                newMember.setSex("1");
            } else if (genderGroup.getCheckedRadioButtonId() == R.id.dialog_add_member_radiobtn_woman) {
                newMember.setSex("0");
            }
            // The defaults below apply only after the name passes validation, and they need
            // currentGuide and currentRollList to be non-null.
            if (DialogUtils.validateMemberName(context, newMember)) {
                // A new member gets id "-1", roll-call status "2", "0" for the fund and card
                // statuses, relation "0", and empty room, payment, group and pay-note fields.
                newMember.setMemberId("-1");
                newMember.setGuideId(Application.currentGuide.getGuideId());
                newMember.setWagonNum(Application.currentRollList.getWagonNum());
                newMember.setRouteId(Application.currentRollList.getRouteId());
                newMember.setRollCallStatus("2");
                newMember.setAgencyfundStatus("0");
                newMember.setRegainCardStatus("0");
                newMember.setRoomNum("");
                newMember.setPayment("");
                newMember.setMemberGroup("");
                newMember.setPayexplain("");
                newMember.setRelationId("0");
                // The pinyin is upper-cased, so its first char is compared against A to Z. For
                // example, a pinyin starting with "W" gives head "W", while one starting with a
                // digit gives "#".
                newMember.setPinyin(PinyinUtils.getPinyin(newMember.getName()).toUpperCase());
                char firstChar = newMember.getPinyin().charAt(0);
                if (firstChar < 'A' || firstChar > 'Z') {
                    firstChar = '#';
                }
                newMember.setPinyinHead(String.valueOf(firstChar));
                saveCallback.onMemberSaved(newMember);
                dialog.dismiss();
            }
        } else {
            member.setName(nameEdit.getText().toString().trim());
            member.setIdCard(idCardEdit.getText().toString().trim());
            member.setTel(telEdit.getText().toString().trim());
            member.setCompany(companyEdit.getText().toString().trim());
            member.setSubmitter(agencyFundEdit.getText().toString().trim());
            member.setRemarks(remarkEdit.getText().toString().trim());
            if (genderGroup.getCheckedRadioButtonId() == R.id.dialog_add_member_radiobtn_man) {
                member.setSex("1");
            } else if (genderGroup.getCheckedRadioButtonId() == R.id.dialog_add_member_radiobtn_woman) {
                member.setSex("0");
            }
            // Fields are written before this check, so when it fails the passed bean still holds
            // the typed values.
            if (DialogUtils.validateMemberName(context, member)) {
                member.setPinyin(PinyinUtils.getPinyin(member.getName()).toUpperCase());
                char firstChar = member.getPinyin().charAt(0);
                if (firstChar < 'A' || firstChar > 'Z') {
                    firstChar = '#';
                }
                member.setPinyinHead(String.valueOf(firstChar));
                // The same instance that was passed in is handed back, so the caller receives its
                // own bean, updated.
                saveCallback.onMemberSaved(member);
                dialog.dismiss();
            }
        }
    }
}
