package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.JourneyBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.SettingReader;

import java.util.ArrayList;

/**
 * Loads the guide's routes, from the local setting file in local mode or the server's route-plan
 * list otherwise, and posts them as journeys with what 35.
 */
class JourneyLoadTask implements Runnable {

	final JourneyActivity owner;

	JourneyLoadTask(JourneyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void run() {

		GuideServiceApi api = new GuideServiceApi();
		RequestResultBean result;
		// Local mode sets status "100" by hand, so the success branch below converts local and
		// server data the same way.
		if (Application.useLocalData) {
			result = new RequestResultBean();
			result.setStatus("100");
			result.setObject(api.parseRouteInfo(new SettingReader(owner).read()));
		} else {
			result = api.loadRoutePlans(Application.guideId);
		}
		// Only status "100" is converted; any other result is posted as it came back, with its
		// object unchanged.
		if ("100".equals(result.getStatus())) {
			ArrayList<JourneyBean> journeys = new ArrayList<JourneyBean>();
			// Expects the object to be an ArrayList of ImportRollListBean; each route becomes one
			// journey, in the same order.
			for (Object item : (ArrayList) result.getObject()) {
				ImportRollListBean route = (ImportRollListBean) item;
				JourneyBean journey = new JourneyBean();
				journey.setName(route.getRouteName());
				journey.setContent(route.getJourney());
				journey.setTime(route.getStartTime());
				journeys.add(journey);
			}
			// Replaces the route list, so on success the handler receives JourneyBeans rather than
			// routes.
			result.setObject(journeys);
		}

		// Posted whether or not the load succeeded; the receiver has to check the status.
		MessageSender.send(owner.handler, 35, result);

	}

}
