/*
 * Finishes editing a member after the edit dialog saves. The edited member's wagon number is
 * overwritten with the first listed member's, or with an empty string when the list is empty,
 * before saveMember.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.MemberBean;

class RollManagerEditCallback implements OnMemberSavedListener {
    final RollManagerItemClickListener parent;

    RollManagerEditCallback(RollManagerItemClickListener parent) {
        this.parent = parent;
    }

    public void onMemberSaved(MemberBean bean) {
        if (parent.activity.members.size() > 0) {
            parent.activity.wagonNum = parent.activity.members.get(0).getWagonNum();
        } else {
            parent.activity.wagonNum = "";
        }

        bean.setWagonNum(parent.activity.wagonNum);
        parent.activity.saveMember(bean);
    }
}
