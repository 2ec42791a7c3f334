/*
 * Loads a route's visitors for one wagon from the server, stores them and the roll list locally,
 * and then notifies the activity. Saving happens only when the reply status is "100" and the
 * member list is non-empty. Message 2 is sent to the activity handler in every case, so the
 * activity hears back even when nothing was saved.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

import java.util.ArrayList;

class AllotCarImportTask implements Runnable {
	final AllotCarActivity activity;
	private final ImportRollListBean request;

	AllotCarImportTask(AllotCarActivity activity, ImportRollListBean rollList) {
		this.activity = activity;
		request = rollList;
	}

	public void run() {
		String routeId = request.getRouteId();
		GuideServiceApi api = new GuideServiceApi();
		RequestResultBean result = api.loadRouteVisitors(routeId, request.getWagonNum());
		if (result.getStatus().equals("100")) {
			@SuppressWarnings("unchecked")
			ArrayList<MemberBean> members = (ArrayList<MemberBean>) result.getObject();
			if (members.size() > 0) {
				DatabaseOps.saveMembers(members);
				DatabaseOps.saveRollList(request);
				Application.currentRollList = DatabaseOps.getRollListInfo(Application.currentGuide.getGuideId());
				// The contains check keeps each route id once in both the shared list and the
				// saved routes, while the import flag below is updated on every successful import.
				if (!Application.importedRouteIds.contains(routeId)) {
					Application.importedRouteIds.add(routeId);
					DatabaseOps.saveImportRoute(routeId);
				}
				DatabaseOps.updateImportFlag(routeId);
			}
		}
		MessageSender.send(activity.handler, 2);
	}
}
