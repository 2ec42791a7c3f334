/*
 * Finishes adding a member after the edit dialog saves. The new member takes the wagon number of
 * the first listed member, or an empty string when the list is empty, and is then passed to
 * addMember.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnMemberSavedListener;
import com.quavalia.etoou.model.MemberBean;

class RollManagerAddCallback implements OnMemberSavedListener {
    final RollManagerAddClickListener parent;

    RollManagerAddCallback(RollManagerAddClickListener parent) {
        this.parent = parent;
    }

    public void onMemberSaved(MemberBean bean) {
        if (parent.activity.members.size() > 0) {
            parent.activity.wagonNum = parent.activity.members.get(0).getWagonNum();
        } else {
            parent.activity.wagonNum = "";
        }

        bean.setWagonNum(parent.activity.wagonNum);
        parent.activity.addMember(bean);
    }
}
