/*
 * Reacts to the letter index. With no value it hides the floating letter label. With a letter it
 * shows that letter and, when the adapter maps it to a row, scrolls the list to that row.
 */
package com.quavalia.etoou.activity;

import android.view.View;

import com.quavalia.etoou.interf.OnActionListener;

class AllotCarTipCallback implements OnActionListener {

	final AllotCarActivity owner;

	AllotCarTipCallback(AllotCarActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.letterText.setVisibility(View.GONE);
	}

	@Override
	public void onActionWithValue(String letter) {
		owner.letterText.setVisibility(View.VISIBLE);
		owner.letterText.setText(letter);

		// 若该首字母可以被选中，则将ListView滚动到相应条目
		if (owner.adapter.indexByHead.containsKey(letter)) {
			owner.listView.setSelection((Integer) owner.adapter.indexByHead.get(letter));
		}
	}

}
