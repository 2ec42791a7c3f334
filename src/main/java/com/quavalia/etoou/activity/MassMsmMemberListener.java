/*
 * After a member is chosen on one page, refreshes every other page whose list holds that member,
 * then updates the send button. Page indexes 0 to 3 stand for all, arrived, not arrived and
 * absent. Each index is compared with the ViewPager's current item, so the page in view is never
 * reset.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.interf.OnMemberListener;

class MassMsmMemberListener implements OnMemberListener {

    final MassMsmActivity massMsmActivity;

    MassMsmMemberListener(MassMsmActivity massMsmActivity) {
        this.massMsmActivity = massMsmActivity;
    }

    @Override
    public void onMemberChosen(MemberBean member) {
        // Example: choosing on page 1 an arrived member reloads page 0 but not page 1.
        int index = massMsmActivity.viewPager.getCurrentItem();
        // 成员也在其他页中时，刷新那一页的列表
        if (massMsmActivity.allMembers.contains(member) && index != 0) {
            massMsmActivity.pageAll.setMemberList(massMsmActivity.allMembers);
        }
        if (massMsmActivity.arrivedMembers.contains(member) && index != 1) {
            massMsmActivity.pageArrived.setMemberList(massMsmActivity.arrivedMembers);
        }
        if (massMsmActivity.notArrivedMembers.contains(member) && index != 2) {
            massMsmActivity.pageNotArrived.setMemberList(massMsmActivity.notArrivedMembers);
        }
        if (massMsmActivity.absentMembers.contains(member) && index != 3) {
            massMsmActivity.pageAbsent.setMemberList(massMsmActivity.absentMembers);
        }
        // Runs whether or not any list contained the member.
        massMsmActivity.updateSendButton();
    }
}
