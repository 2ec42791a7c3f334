package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.ToastUtil;

/**
 * <strong>功能：</strong>供内部使用的 MassMsm 点击动作监听器。
 * <p />
 * <strong>特点：</strong>
 * <p />
 * 1. 点击时，判断对应电话号码是否正确；
 * <p />
 * 2. 当电话号码错误时，若点击的是复选框，则恢复成未选状态。
 * 
 * @see MassMsmHolder
 */
class MassMsmClickListener implements View.OnClickListener {

	/**
	 * 项目序号。
	 */
	private final int position;

	/**
	 * 项目视图持有者。
	 */
	private final MassMsmHolder holder;

	/**
	 * 所属的 ListView 适配器。
	 */
	final MassMsmAdapter adapter;

	/**
	 * 构造器。
	 * 
	 * @param position 项目序号。
	 * @param holder 项目视图持有者。
	 */
	MassMsmClickListener(MassMsmAdapter adapter, int position, MassMsmHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	/**
	 * A tel passes only if it has 11 characters and every one is a digit or "*". "12345*78901"
	 * passes, "1234567890" fails on length, and "123-4567890" fails because "-" is left after the
	 * removal. A null tel throws NullPointerException.
	 */
	@Override
	public void onClick(View v) {
		// 电话号码为 11 位，且只含数字或“*”
		if (((MemberBean) adapter.items.get(position)).getTel().replaceAll("[\\d*]", "").length() == 0 && ((MemberBean) adapter.items.get(position)).getTel().length() == 11) {
			// Toggles through the holder's checkbox rather than v, so clicks on the row and on the
			// box itself behave alike.
			adapter.toggleSelection(holder.checkBox, position);
		} else {
			// 号码无效时取消勾选
			if (R.id.item_massmsm_checkbox_select == v.getId()) {
				((CheckBox) v).setChecked(false);
			}
			// Shown for every invalid tap, whether the row or the checkbox was clicked.
			ToastUtil.showShort(adapter.context, adapter.context.getString(R.string.activity_msm_tel_error));
		}
	}
}
