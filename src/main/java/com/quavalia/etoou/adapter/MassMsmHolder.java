/*
 * Holds one list row's views together with the adapter that owns it, so a row's widgets can be
 * kept and reused. checkBox is public; the other view fields are package-private and are filled in
 * by code outside this class.
 */
package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <strong>功能：</strong>列表项的视图持有者
 */
public class MassMsmHolder {

	/**
	 * 关系人区域。
	 */
	View relationLayout;

	/**
	 * 性别图标。
	 */
	ImageView sexView;

	/**
	 * 拼音首字母。
	 */
	TextView headView;

	/**
	 * 关系说明。
	 */
	TextView relationView;

	/**
	 * 报名人。
	 */
	TextView travelView;

	/**
	 * 姓名。
	 */
	TextView nameView;

	/**
	 * 关系人编号。
	 */
	TextView relationIdView;

	/**
	 * 项目的可点击区域。
	 */
	View itemView;

	/**
	 * 复选框。
	 */
	public CheckBox checkBox;

	/**
	 * 所属的 ListView 适配器。
	 */
	final MassMsmAdapter adapter;

	/**
	 * 构造器。
	 */
	public MassMsmHolder(MassMsmAdapter adapter) {
		// The adapter reference is final and is set only here.
		this.adapter = adapter;
	}

}
