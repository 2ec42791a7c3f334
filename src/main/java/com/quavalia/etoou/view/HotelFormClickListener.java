/*
 * Handles the three buttons of the hotel report dialog. Cancel closes it, enter checks the form
 * and then either updates the report being edited or builds a new one, and the pay-type button
 * opens an option picker. Which money field is kept depends on the text shown on the pay-type
 * button. The first option keeps the amount and clears the sign number, and any other option keeps
 * the sign number and forces the amount to "0". A non-null report means edit mode, and a null
 * report means a new bean is created and handed to HotelReportView.addReport.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.widgets.CustomDialog;

class HotelFormClickListener implements View.OnClickListener {
    private final Button payTypeButton;
    private final String[] options;
    private final EditText hotelNameInput;
    private final EditText doubleRoomInput;
    private final EditText bigRoomInput;
    private final EditText multiRoomInput;
    private final EditText sipeiRoomInput;
    final HotelReportView owner;
    private final ReportAccountBean report;
    private final CustomDialog dialog;
    private final View amountRow;
    private final View signNumRow;
    private final EditText amountInput;
    private final EditText signNumInput;

    HotelFormClickListener(HotelReportView owner, Button payTypeButton, String[] options, EditText amountInput, EditText signNumInput, EditText hotelNameInput, EditText doubleRoomInput, EditText bigRoomInput, EditText multiRoomInput, EditText sipeiRoomInput, ReportAccountBean report, CustomDialog dialog, View amountRow, View signNumRow) {
        this.owner = owner;
        this.payTypeButton = payTypeButton;
        this.options = options;
        this.amountInput = amountInput;
        this.signNumInput = signNumInput;
        this.hotelNameInput = hotelNameInput;
        this.doubleRoomInput = doubleRoomInput;
        this.bigRoomInput = bigRoomInput;
        this.multiRoomInput = multiRoomInput;
        this.sipeiRoomInput = sipeiRoomInput;
        this.report = report;
        this.dialog = dialog;
        this.amountRow = amountRow;
        this.signNumRow = signNumRow;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_enter:
                String amount = amountInput.getText().toString().trim();
                String signNum = signNumInput.getText().toString().trim();
                // Compares the button's text with options[0], not an index. Example: the button
                // shows options[1], the amount field holds "300" and the sign field holds "A7".
                // The amount becomes "0" and signNum stays "A7".
                if (!payTypeButton.getText().toString().trim().equals(options[0])) {
                    amount = "0";
                } else {
                    signNum = "";
                }
                String itemName = hotelNameInput.getText().toString().trim();
                String numOfDoubleRoom = doubleRoomInput.getText().toString().trim();
                String numOfBigRoom = bigRoomInput.getText().toString().trim();
                String numOfMultiRoom = multiRoomInput.getText().toString().trim();
                String numOfSiPeiRoom = sipeiRoomInput.getText().toString().trim();
                String paytype = payTypeButton.getText().toString().trim();

                // The checks run in order. The first failure shows a toast and returns, so the
                // dialog stays open with the entered values.
                if (TextUtils.isEmpty(itemName)) {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.hint_input_hotel_name));
                    return;
                }
                // Only the options[0] pay type needs an amount, and only options[1] needs a sign
                // number. Any further option passes both checks.
                if (TextUtils.isEmpty(amount) && paytype.equals(options[0])) {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.hint_input_amount));
                    return;
                }
                if (TextUtils.isEmpty(signNum) && paytype.equals(options[1])) {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.hint_input_signnum));
                    return;
                }

                // The existing bean is changed in place and no new bean is added. After that the
                // dialog is closed, the adapter is told to redraw, refreshAmount runs, and the
                // owner's modified flag is set.
                if (report != null) {
                    report.setName(itemName);
                    report.setAmount(amount);
                    report.setSignNum(signNum);
                    report.setDoubleroomCounts(numOfDoubleRoom);
                    report.setBigroomCounts(numOfBigRoom);
                    report.setMultiroomCounts(numOfMultiRoom);
                    report.setSipeiroomCounts(numOfSiPeiRoom);
                    // totalOf receives the bean only after the four room counts have been written
                    // into it.
                    report.setCounts(owner.totalOf(report));
                    report.setPaytype(paytype);
                    dialog.dismiss();
                    owner.adapter.notifyDataSetChanged();
                    owner.refreshAmount();
                    owner.modified = true;
                } else {
                    // New entries take data type "5" plus the guide, route and wagon of
                    // Application.currentRollList, which must already be non-null here.
                    ReportAccountBean hotel = new ReportAccountBean();
                    hotel.setDataType("5");
                    hotel.setGuideId(Application.currentRollList.getGuideId());
                    hotel.setRouteId(Application.currentRollList.getRouteId());
                    hotel.setWagonNum(Application.currentRollList.getWagonNum());
                    hotel.setName(itemName);
                    hotel.setAmount(amount);
                    hotel.setSignNum(signNum);
                    hotel.setDoubleroomCounts(numOfDoubleRoom);
                    hotel.setBigroomCounts(numOfBigRoom);
                    hotel.setMultiroomCounts(numOfMultiRoom);
                    hotel.setSipeiroomCounts(numOfSiPeiRoom);
                    hotel.setCounts(owner.totalOf(hotel));
                    hotel.setPaytype(paytype);
                    owner.addReport(hotel);
                    // The dialog is dismissed only after addReport has returned.
                    dialog.dismiss();
                }
                break;
            case R.id.btn_paytype:
                // The current button text is passed along with the options. The
                // PayTypeSelectListener then shows or hides the amount and sign rows and writes
                // the chosen option back onto the button.
                DialogUtils.showOptionDialog(owner.context, payTypeButton.getText().toString().trim(), options, new PayTypeSelectListener(this, amountRow, signNumRow, payTypeButton, options));
                break;
        }
    }
}
