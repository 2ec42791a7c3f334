/*
 * Links MemberListView's letter index to its list. While a letter is touched, it shows that letter
 * in letterText and scrolls the list to the position stored for it in adapter.indexByHead. On
 * release it hides letterText again.
 */
package com.quavalia.etoou.view;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;

class MemberLetterListener implements OnActionListener {
    final MemberListView owner;

    MemberLetterListener(MemberListView owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.letterText.setVisibility(View.GONE);
    }

    @Override
    public void onActionWithValue(String value) {
        owner.letterText.setVisibility(View.VISIBLE);
        owner.letterText.setText(value);
        // Nothing scrolls when memberList is empty or the letter has no entry in indexByHead.
        for (int i = 0; i < owner.memberList.size(); i++) {
            if (owner.adapter.indexByHead.containsKey(value)) {
                owner.listView.setSelection((Integer) owner.adapter.indexByHead.get(value));
            }
        }
    }
}
