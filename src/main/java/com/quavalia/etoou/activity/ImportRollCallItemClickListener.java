/*
 * Starts importing the tapped roll list. It records the company id that ImportRollCallDownloadTask
 * later reads and clears the pending list. It then asks for confirmation when a roll list is
 * already loaded, and imports at once otherwise.
 */
package com.quavalia.etoou.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.interf.Application;

class ImportRollCallItemClickListener implements AdapterView.OnItemClickListener {

	final ImportRollCallActivity owner;

	ImportRollCallItemClickListener(ImportRollCallActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 记录所选点名册的公司ID
		owner.companyId = owner.rollCalls.get(position).getCompanyId();

		// 导入之前，先清空之前的记录
		Application.pendingList.clear();

		// 已登录时先弹出确认对话框
		if (Application.hasRollList) {

			owner.confirmImport(position);

		} else {

			owner.importRollCall(owner.rollCalls.get(position));
		}
	}

}
