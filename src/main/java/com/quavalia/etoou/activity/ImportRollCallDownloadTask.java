/*
 * Background import of one roll list. It writes the item's HTML through the owner, then asks the
 * server for the route's visitors by route id and wagon number. On status "100" it stores the
 * current guide, the visitors and the roll list, reloads the current roll list and marks the route
 * imported. The result is posted as message 2 whatever its status.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SessionStore;

import java.util.ArrayList;

class ImportRollCallDownloadTask implements Runnable {

	final ImportRollCallActivity owner;
	private final ImportRollListBean item;

	ImportRollCallDownloadTask(ImportRollCallActivity owner,
			ImportRollListBean item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void run() {
		owner.exportHtml(item);

		GuideServiceApi api = new GuideServiceApi();
		final String routeId = item.getRouteId();

		// 查询名册详细信息
		RequestResultBean result = api.loadRouteVisitors(item.getRouteId(),
				item.getWagonNum());

		if (result.getStatus().equals("100")) {

			@SuppressWarnings("unchecked")
			ArrayList<MemberBean> visitors = (ArrayList<MemberBean>) result
					.getObject();
			// 保存当前登录用户、名册信息和客户信息
			String companyId = owner.companyId;

			// A cached guide for the chosen company replaces the current guide; otherwise only the
			// current guide's company id changes.
			if (Application.guideCache.containsKey(companyId)) {
				Application.currentGuide = Application.guideCache.get(companyId);
			} else
				Application.currentGuide.setCompanyId(companyId);

			SessionStore.save(Application.currentGuide);
			DatabaseOps.saveMembers(visitors);

			DatabaseOps.saveRollList(item);

			Application.currentRollList = DatabaseOps.getRollListInfo(Application.currentGuide
					.getGuideId());

			// 设置登录标识
			Application.hasRollList = true;

			// 保存点名册ID（companyAddress）
			owner.rollCallId = Application.currentRollList.getRouteId();

			// importedRouteIds is kept free of duplicates, so saveImportRoute runs once per route
			// id, while updateImportFlag runs on every successful import.
			if (!Application.importedRouteIds.contains(routeId)) {
				Application.importedRouteIds.add(routeId);
				DatabaseOps.saveImportRoute(routeId);
			}

			// 更新数据库的导入标识
			DatabaseOps.updateImportFlag(routeId);
		}

		MessageSender.send(owner.handler, 2,
				result);
	}

}
