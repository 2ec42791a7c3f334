/*
 * On a long press, built-in messages only show a warning toast, while other messages open the
 * operation dialog for that position.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.ToastUtil;

class SmsLibraryItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final SmsLibraryActivity activity;

	SmsLibraryItemLongClickListener(SmsLibraryActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// The load task sets icon 0 for texts from the resource array; texts added by the user
		// carry icon 1.
		if (((ItemBean) activity.messages.get(position)).getIcon() == 0) {
			ToastUtil.showShort(activity, activity.getString(R.string.warring_edit_systemmsm));
		} else {
			activity.showOperationDialog(position);
		}
		// Returning true consumes the long press, so the item click does not also fire.
		return true;
	}
}
