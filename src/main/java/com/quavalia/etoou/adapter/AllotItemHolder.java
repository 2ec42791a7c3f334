package com.quavalia.etoou.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * <strong>功能：</strong>列表项的视图持有者
 */
public class AllotItemHolder {

	/**
	 * 项目的容器视图。
	 */
	View itemView;

	/**
	 * 头像。
	 */
	ImageView photoView;

	/**
	 * 姓名。
	 */
	TextView nameView;

	/**
	 * 状态。
	 */
	TextView statusView;

	/**
	 * 房间号/时间。
	 */
	TextView roomView;

	/**
	 * 时间名称/电话号码。
	 */
	TextView telView;

	/**
	 * 时间。
	 */
	TextView timeView;

	/**
	 * 分割线。
	 */
	View divider;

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
	public AllotItemHolder(MassMsmAdapter adapter) {
		// The adapter is fixed at construction; fields for views are filled in by the caller after
		// inflation.
		this.adapter = adapter;
	}

}
