/*
 * Reacts to the letter index of a GatheringPageView. A letter shows the floating hint and scrolls
 * the member list, and the no-value action hides the hint.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;
import com.quavalia.etoou.model.MemberBean;

class GatheringPageActionListener implements OnActionListener {
    final GatheringPageView owner;

    GatheringPageActionListener(GatheringPageView gatheringPageView) {
        this.owner = gatheringPageView;   //constructor where we pass parent instance
    }

    @Override
    public void onAction() {
        this.owner.letterText.setVisibility(View.GONE);
    }

    @Override
    public void onActionWithValue(String text) {
        this.owner.letterText.setVisibility(View.VISIBLE);
        this.owner.letterText.setText(text);
        // Scans linearly for the first member whose pinyin head equals the letter; items must hold
        // MemberBean. If none matches, the hint still shows but the list stays where it is.
        for (int i = 0; i < this.owner.items.size(); i++) {
            if (((MemberBean) this.owner.items.get(i)).getPinyinHead().equals(text)) {
                this.owner.listView.setSelection(i);
                break;
            }
        }
    }
}
