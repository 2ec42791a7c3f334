/*
 * Wraps the guide app's remote calls for scenic-spot tickets, restaurant seats, orders, regions
 * and phone numbers. Each method fills a parameter map from GuideServiceApi.buildParams with a
 * service name, sends it through GuideServiceApi.request, and returns the RequestResultBean it
 * gets back. Only when the status is "100" is the payload parsed, either into plain maps or into
 * model beans that replace the bean's object. A JSONException during parsing changes the status to
 * "804" and the info to Application.localJsonErrorMessage. Several methods read
 * Application.currentGuide, Application.currentRollList or Application.appContext, so these must
 * be set before those methods are called.
 */
package com.quavalia.etoou.service2;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.AttractionsBean;
import com.quavalia.etoou.model.DiningTimeBean;
import com.quavalia.etoou.model.IntervalBean;
import com.quavalia.etoou.model.OrderBean;
import com.quavalia.etoou.model.OrderRestaurantInfoBean;
import com.quavalia.etoou.model.OrderTicketInfoBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.model.RestaurantBean;
import com.quavalia.etoou.model.RestaurantInfoBean;
import com.quavalia.etoou.model.TelBean;
import com.quavalia.etoou.model.TicketInfoBean;
import com.quavalia.etoou.model.TypeBean;
import com.quavalia.etoou.interf.Application;
import com.quavalia.common.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * Holds no fields, so an instance keeps no state between calls. Each method returns only once
 * GuideServiceApi.request has returned its result.
 */
public class TicketService {

	/**
	 * Returns the province list as the parsed datalist array of maps, with no bean mapping. The
	 * fixed "key" value "1" is sent the same way as in the other plain list calls.
	 */
	public RequestResultBean getProvinceList() {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ProvinceService.provinceList");
		params.put("key", "1");
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		// Any status other than "100" returns the bean exactly as the request produced it, with
		// the server's object and info untouched.
		if ("100".equals(resultBean.getStatus())) {
			try {
				// String.valueOf turns a null payload into the text "null" rather than a null
				// reference, so parsing always gets a String.
				String object = String.valueOf(resultBean.getObject());
				// The datalist value is itself JSON text nested inside the payload, so it is
				// parsed a second time by parseArray below.
				object = (String) JsonParser.parseObject(object).get("datalist");
				resultBean.setObject(JsonParser.parseArray(object));
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Same unwrap-and-parse path as getProvinceList, with the list limited by province_id.
	 */
	public RequestResultBean getCityList(String province_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.CityService.cityList");
		params.put("key", "1");
		params.put("province_id", province_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				resultBean.setObject(JsonParser.parseArray(object));
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * The detail fields sit at the top level of the payload, while the bookable time intervals
	 * come from its nested datalist. Both ids go to the server as given, including null.
	 */
	public RequestResultBean getScenicTicketInfo(String scenic_spot_id, String ticket_info_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketService.scenicTicketInfo");
		params.put("ticket_info_id", ticket_info_id);
		params.put("scenic_spot_id", scenic_spot_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				HashMap<String, Object> result = JsonParser.parseObject(object);
				TicketInfoBean ticketInfoBean = new TicketInfoBean();
				ticketInfoBean.setId((String) result.get("scenic_spot_id"));
				ticketInfoBean.setTicketID((String) result.get("ticket_info_id"));
				ticketInfoBean.setName((String) result.get("ticket_info_name"));
				ticketInfoBean.setType((String) result.get("ticket_type_name"));
				ticketInfoBean.setAddress((String) result.get("scenic_spot_location"));
				ticketInfoBean.setTicketTel((String) result.get("ticket_info_phone"));
				ticketInfoBean.setBusinessTel((String) result.get("ticket_info_biz_phone"));
				ticketInfoBean.setInfo((String) result.get("ticket_info_note"));

				// Each datalist entry becomes one IntervalBean in server order. An empty array
				// yields an empty intervals list, not null.
				String temp = (String) result.get("datalist");
				ArrayList<HashMap> datalist = JsonParser.parseArray(temp);
				ArrayList<IntervalBean> intervalBeans = new ArrayList<IntervalBean>();
				for (int i = 0; i < datalist.size(); i++) {
					IntervalBean intervalBean = new IntervalBean();
					intervalBean.setId((String) datalist.get(i).get("ticket_time_id"));
					intervalBean.setTime((String) datalist.get(i).get("ticket_time_name"));
					intervalBean.setPrice((String) datalist.get(i).get("ticket_time_money"));
					intervalBean.setSurplus((String) datalist.get(i).get("ticket_time_count"));
					intervalBeans.add(intervalBean);
				}
				ticketInfoBean.setIntervals(intervalBeans);
				// The payload is replaced only after the whole bean is built, so a parse failure
				// part way leaves the raw payload in place.
				resultBean.setObject(ticketInfoBean);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}

		return resultBean;
	}

	/**
	 * Pages are fixed at 10 rows, and pageNum is passed through as text. A null ticket_type_id
	 * leaves the key out of the map, so the type filter is not sent.
	 */
	public RequestResultBean getGuideScenicTicketList(String city_id, String ticket_type_id, String pageNum) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketService.guideScenicTikcetInfoList");
		params.put("city_id", city_id);
		params.put("numPerPage", "10");
		params.put("pageNum", pageNum);
		if (ticket_type_id != null) {
			params.put("ticket_type_id", ticket_type_id);
		}
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				// Each row becomes one AttractionsBean, where the spot id and the ticket id are
				// kept as two separate fields.
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<AttractionsBean> ticketsList = new ArrayList<AttractionsBean>();
				for (int i = 0; i < result.size(); i++) {
					AttractionsBean attractionsBean = new AttractionsBean();
					attractionsBean.setImagePath((String) result.get(i).get("ticket_info_img_url"));
					attractionsBean.setId((String) result.get(i).get("scenic_spot_id"));
					// The ticket name goes into the attractions field.
					attractionsBean.setTicketId((String) result.get(i).get("ticket_info_id"));
					attractionsBean.setAttractions((String) result.get(i).get("ticket_info_name"));
					attractionsBean.setPrice((String) result.get(i).get("ticket_info_money"));
					attractionsBean.setInfo((String) result.get(i).get("ticket_info_note"));
					attractionsBean.setType((String) result.get(i).get("ticket_type_name"));
					ticketsList.add(attractionsBean);
				}
				resultBean.setObject(ticketsList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Places a scenic ticket order and returns the request's result with no parsing. The relation
	 * id comes from the current guide and the route id from the current roll list, so both must be
	 * set before calling.
	 */
	public RequestResultBean addScenicTicketConsume(String ticket_time_id, String ticket_consume_count, String ticket_consume_type, String scenic_spot_id,
			String ticket_consum_return_time, String ticket_consume_plan_person, String ticket_consume_plan_telphone) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeAdd");
		params.put("ticket_time_id", ticket_time_id);
		params.put("ticket_consume_count", ticket_consume_count);
		params.put("ticket_consume_type", ticket_consume_type);
		params.put("guide_company_relation_id", Application.currentGuide.getRelationId());
		params.put("scenic_spot_id", scenic_spot_id);
		params.put("ticket_consum_return_time", ticket_consum_return_time);
		params.put("ticket_consume_plan_person", ticket_consume_plan_person);
		params.put("route_id", Application.currentRollList.getRouteId());
		// A plan-person value of "0" sends the current guide's phone and ignores the telephone
		// argument. "1" sends the argument. Any other value leaves the telephone key out.
		if ("0".equals(ticket_consume_plan_person)) {
			params.put("ticket_consume_plan_telphone", Application.currentGuide.getTel());
		} else if ("1".equals(ticket_consume_plan_person)) {
			params.put("ticket_consume_plan_telphone", ticket_consume_plan_telphone);
		}
		return GuideServiceApi.request(10000, params);
	}

	/**
	 * Places a restaurant order in the same way as addScenicTicketConsume, with the head counts
	 * and start money passed as text. The relation id and route id come from Application's current
	 * guide and roll list.
	 */
	public RequestResultBean addRestaurantConsume(String restaurant_ticket_info_id, String restaurant_consume_type, String restaurant_consume_return_time,
			String restaurant_consume_start_money, String visitor_from_location, String adult_count, String child_count, String student_count, String restaurant_id,
			String restaurant_consume_plan_person, String restaurant_consume_plan_telphone) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantConsumeService.restaurantConsumeAdd");
		params.put("restaurant_ticket_info_id", restaurant_ticket_info_id);
		params.put("restaurant_consume_type", restaurant_consume_type);
		params.put("guide_company_relation_id", Application.currentGuide.getRelationId());
		params.put("restaurant_consume_return_time", restaurant_consume_return_time);
		params.put("restaurant_consume_start_money", restaurant_consume_start_money);
		params.put("visitor_from_location", visitor_from_location);
		params.put("adult_count", adult_count);
		params.put("child_count", child_count);
		params.put("student_count", student_count);
		params.put("restaurant_id", restaurant_id);
		params.put("route_id", Application.currentRollList.getRouteId());
		params.put("restaurant_consume_plan_person", restaurant_consume_plan_person);
		// Same phone rule as the scenic order: "0" uses the guide's phone, "1" uses the argument,
		// and anything else sends no telephone.
		if ("0".equals(restaurant_consume_plan_person)) {
			params.put("restaurant_consume_plan_telphone", Application.currentGuide.getTel());
		} else if ("1".equals(restaurant_consume_plan_person)) {
			params.put("restaurant_consume_plan_telphone", restaurant_consume_plan_telphone);
		}
		return GuideServiceApi.request(10000, params);
	}

	/**
	 * Calls the same service as getScenicTicketTypeItems, but maps each row into a TypeBean
	 * instead of returning the raw maps.
	 */
	public RequestResultBean getScenicTicketTypeList() {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketTypeService.scenicTikcetTypeList");
		params.put("key", "1");
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<TypeBean> ticketTypeList = new ArrayList<TypeBean>();
				for (int i = 0; i < result.size(); i++) {
					TypeBean typeBean = new TypeBean();
					typeBean.setId((String) result.get(i).get("ticket_type_id"));
					// "ticket_type_not" is the server's key for the description.
					typeBean.setImagePath((String) result.get(i).get("ticket_type_img_url"));
					typeBean.setName((String) result.get(i).get("ticket_type_name"));
					typeBean.setDescription((String) result.get(i).get("ticket_type_not"));
					ticketTypeList.add(typeBean);
				}
				resultBean.setObject(ticketTypeList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Returns the areas of city_id as raw parsed maps. getGuideRestaurantTicketList accepts an
	 * area id from this kind of list.
	 */
	public RequestResultBean getAreaList(String city_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.AreaService.areaList");
		params.put("key", "1");
		params.put("city_id", city_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				resultBean.setObject(JsonParser.parseArray(object));
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Sends a fixed state of "4" for the given consume record and returns the result unparsed. The
	 * detail methods below show state "4" with the status_system_enter string.
	 */
	public RequestResultBean updateScenicTicketConsumeState(String ticket_consume_id, String scenic_spot_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeStateUpdate");
		params.put("ticket_consume_id", ticket_consume_id);
		params.put("scenic_spot_id", scenic_spot_id);
		params.put("ticket_consume_state", "4");
		return GuideServiceApi.request(10000, params);
	}

	/**
	 * Pages restaurants 10 at a time for city_id. A null area_id drops the area filter.
	 */
	public RequestResultBean getGuideRestaurantTicketList(String city_id, String area_id, String pageNum) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantTicketService.guiderestaurantList");
		params.put("city_id", city_id);
		params.put("numPerPage", "10");
		params.put("pageNum", pageNum);
		if (area_id != null) {
			params.put("area_id", area_id);
		}
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<RestaurantBean> restaurantList = new ArrayList<RestaurantBean>();

				// Each row becomes one RestaurantBean. Its id is the restaurant id, which is what
				// getRestaurantTicketInfo takes.
				for (int i = 0; i < result.size(); i++) {
					RestaurantBean restaurantBean = new RestaurantBean();
					restaurantBean.setImagePath((String) result.get(i).get("restaurant_ticket_info_img_url"));
					restaurantBean.setId((String) result.get(i).get("restaurant_id"));
					restaurantBean.setRestaurant((String) result.get(i).get("restaurant_name"));
					restaurantBean.setAddress((String) result.get(i).get("restaurant_location"));
					restaurantBean.setPrice((String) result.get(i).get("restaurant_ticket_info_money"));

					restaurantList.add(restaurantBean);
				}
				resultBean.setObject(restaurantList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}

		return resultBean;
	}

	/**
	 * Returns the ticket types as raw maps from the same service getScenicTicketTypeList uses, for
	 * callers that want the untyped rows.
	 */
	public RequestResultBean getScenicTicketTypeItems() {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketTypeService.scenicTikcetTypeList");
		params.put("key", "1");
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				resultBean.setObject(JsonParser.parseArray(object));
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Builds a RestaurantInfoBean from the top-level fields and turns each nested datalist row
	 * into a DiningTimeBean in server order.
	 */
	public RequestResultBean getRestaurantTicketInfo(String restaurant_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantTicketService.restaurantTicketInfo");
		params.put("restaurant_id", restaurant_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				HashMap<String, Object> result = JsonParser.parseObject(object);
				RestaurantInfoBean restaurantInfoBean = new RestaurantInfoBean();
				restaurantInfoBean.setBusinessTel((String) result.get("restaurant_biz_phone"));
				restaurantInfoBean.setInfo((String) result.get("restaurant_ticket_info_note"));
				restaurantInfoBean.setName((String) result.get("restaurant_name"));
				restaurantInfoBean.setOrderTel((String) result.get("restaurant_ticket_phone"));
				restaurantInfoBean.setId((String) result.get("restaurant_id"));
				restaurantInfoBean.setAddress((String) result.get("restaurant_location"));

				String temp = (String) result.get("datalist");
				ArrayList<HashMap> datalist = JsonParser.parseArray(temp);

				ArrayList<DiningTimeBean> diningTimeList = new ArrayList<DiningTimeBean>();
				for (int i = 0; i < datalist.size(); i++) {
					DiningTimeBean diningTimeBean = new DiningTimeBean();
					// The dining time's id is the restaurant_ticket_info_id, which
					// addRestaurantConsume takes as its first argument. Its name is the open-time
					// text.
					diningTimeBean.setId((String) datalist.get(i).get("restaurant_ticket_info_id"));
					diningTimeBean.setName((String) datalist.get(i).get("restaurant_ticke_info_open_time"));
					diningTimeBean.setPrice((String) datalist.get(i).get("restaurant_ticket_info_money"));
					diningTimeList.add(diningTimeBean);
				}
				restaurantInfoBean.setList(diningTimeList);
				resultBean.setObject(restaurantInfoBean);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}

		return resultBean;
	}

	/**
	 * Restaurant version of updateScenicTicketConsumeState: it sends a fixed state of "4" and
	 * returns the result unparsed.
	 */
	public RequestResultBean updateRestaurantConsumeState(String restaurant_consume_id, String restaurant_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantConsumeService.restaurantConsumeStateUpdate");
		params.put("restaurant_consume_id", restaurant_consume_id);
		params.put("restaurant_id", restaurant_id);
		params.put("restaurant_consume_state", "4");
		return GuideServiceApi.request(10000, params);
	}

	/**
	 * Lists the current guide's scenic orders, 10 per page, ordered by ticket_consume_time with
	 * order_by_asc set to "1".
	 */
	public RequestResultBean getGuideScenicConsumeList(String pageNum, String route_id, String status) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketConsumeService.guideScenicTikcetConsumeList");
		params.put("guide_id", Application.currentGuide.getGuideId());
		params.put("numPerPage", "10");
		params.put("pageNum", pageNum);
		params.put("order_by_column", "ticket_consume_time");
		params.put("order_by_asc", "1");
		// A route of null or "-1" sends no route filter.
		if (route_id != null && !"-1".equals(route_id)) {
			params.put("route_id", route_id);
		}
		// Only "-1" drops the state filter. A null status is not equal to "-1", so it is put into
		// the map as null.
		if (!"-1".equals(status)) {
			params.put("ticket_consume_state", status);
		}

		RequestResultBean resultBean = GuideServiceApi.request(10000, params);

		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();
				for (int i = 0; i < result.size(); i++) {
					OrderBean orderBean = new OrderBean();
					orderBean.setPath((String) result.get(i).get("ticket_info_img_url"));
					orderBean.setTicketId((String) result.get(i).get("ticket_info_id"));
					orderBean.setRelationId((String) result.get(i).get("guide_company_relation_id"));
					orderBean.setDestinationId((String) result.get(i).get("scenic_spot_id"));
					orderBean.setDestinationName((String) result.get(i).get("scenic_spot_name"));
					orderBean.setId((String) result.get(i).get("ticket_consume_id"));
					orderBean.setPath((String) result.get(i).get("ticket_info_img_url"));
					orderBean.setOpenTime((String) result.get(i).get("ticke_info_open_time"));
					// The list keeps the raw state code, while the detail methods turn it into
					// display text.
					String state = (String) result.get(i).get("ticket_consume_state");
					orderBean.setStatus(state);
					orderBean.setOrderName((String) result.get(i).get("ticket_time_name"));
					orderBean.setOrderTime((String) result.get(i).get("ticket_consum_return_time"));

					String type = (String) result.get(i).get("ticket_consume_type");
					// Type "0" maps to the cash string and "1" to the sign-bill string. Any other
					// value leaves settlement unset.
					if ("0".equals(type)) {
						orderBean.setSettlement(Application.appContext.getString(R.string.order_cash));
					} else if ("1".equals(type)) {
						orderBean.setSettlement(Application.appContext.getString(R.string.order_sign_bill));
					}

					orderBean.setMembers((String) result.get(i).get("ticket_consume_count"));
					orderList.add(orderBean);
				}
				resultBean.setObject(orderList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Pages the phone list 10 at a time for the current guide's company, so
	 * Application.currentGuide must be set.
	 */
	public RequestResultBean getPhoneList(String pageNum) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.PhoneService.phoneList");
		params.put("key", "1");
		params.put("numPerPage", "10");
		params.put("pageNum", pageNum);
		params.put("guide_company_id", Application.currentGuide.getCompanyId());
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);

		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				// This list uses String.valueOf instead of a cast. A missing "datalist" therefore
				// becomes the text "null" before parsing, where the other methods pass a null
				// reference into JsonParser.parseArray.
				object = String.valueOf(JsonParser.parseObject(object).get("datalist"));
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<TelBean> telList = new ArrayList<TelBean>();
				// Each row becomes a TelBean with id, name and number, in server order.
				for (int i = 0; i < result.size(); i++) {
					TelBean tel = new TelBean();
					tel.setId((String) result.get(i).get("phone_id"));
					tel.setName((String) result.get(i).get("phone_name"));
					tel.setTel((String) result.get(i).get("phone_number"));
					telList.add(tel);
				}
				resultBean.setObject(telList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Restaurant counterpart of getGuideScenicConsumeList, with the same paging, ordering and "-1"
	 * filter rules, applied to the restaurant keys.
	 */
	public RequestResultBean getGuideRestaurantConsumeList(String pageNum, String route_id, String status) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantConsumeService.guideRestaurantConsumeList");
		params.put("guide_id", Application.currentGuide.getGuideId());
		params.put("numPerPage", "10");
		params.put("pageNum", pageNum);
		params.put("order_by_column", "restaurant_consume_time");
		params.put("order_by_asc", "1");
		if (route_id != null && !"-1".equals(route_id)) {
			params.put("route_id", route_id);
		}
		if (!"-1".equals(status)) {
			params.put("restaurant_consume_state", status);
		}

		RequestResultBean resultBean = GuideServiceApi.request(10000, params);

		if ("100".equals(resultBean.getStatus())) {
			try {
				String object = String.valueOf(resultBean.getObject());
				object = (String) JsonParser.parseObject(object).get("datalist");
				ArrayList<HashMap<String, Object>> result = JsonParser.parseArray(object);
				ArrayList<OrderBean> orderList = new ArrayList<OrderBean>();
				for (int i = 0; i < result.size(); i++) {
					OrderBean orderBean = new OrderBean();
					orderBean.setPath((String) result.get(i).get("restaurant_ticket_info_img_url"));
					orderBean.setTicketId((String) result.get(i).get("restaurant_ticket_info_id"));
					orderBean.setDestinationId((String) result.get(i).get("restaurant_id"));
					orderBean.setDestinationName((String) result.get(i).get("restaurant_name"));
					orderBean.setId((String) result.get(i).get("restaurant_consume_id"));

					orderBean.setPath((String) result.get(i).get("restaurant_ticket_info_img_url"));
					orderBean.setOpenTime((String) result.get(i).get("restaurant_ticke_info_open_time"));
					String state = (String) result.get(i).get("restaurant_consume_state");
					orderBean.setStatus(state);
					// Order name takes the restaurant location here, while the scenic list uses
					// the time-slot name.
					orderBean.setOrderName((String) result.get(i).get("restaurant_location"));
					orderBean.setOrderTime((String) result.get(i).get("restaurant_consume_return_time"));
					orderBean.setRelationId((String) result.get(i).get("guide_company_relation_id"));
					String type = (String) result.get(i).get("restaurant_consume_type");

					if ("0".equals(type)) {
						orderBean.setSettlement(Application.appContext.getString(R.string.order_cash));
					} else if ("1".equals(type)) {
						orderBean.setSettlement(Application.appContext.getString(R.string.order_sign_bill));
					}

					// missing counts are treated as zero
					String adult = (String) ((result.get(i).get("adult_count") != null) ? result.get(i).get("adult_count") : "0");
					String child = (String) ((result.get(i).get("child_count") != null) ? result.get(i).get("child_count") : "0");
					String student = (String) ((result.get(i).get("student_count") != null) ? result.get(i).get("student_count") : "0");
					// Members is the sum of the three counts. For example, adult "2", child "1"
					// and a missing student count give 2 + 1 + 0 = "3". A count that is not an
					// integer throws NumberFormatException, which the JSONException handler below
					// does not catch.
					int members = Integer.valueOf(adult) + Integer.valueOf(child) + Integer.valueOf(student);
					orderBean.setMembers(String.valueOf(members));
					orderList.add(orderBean);
				}
				resultBean.setObject(orderList);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Loads one restaurant order for the detail screen and translates its state and type codes
	 * into display strings from appContext.
	 */
	public RequestResultBean getRestaurantConsumeGuideInfo(String restaurant_id, String guide_company_relation_id, String restaurant_consume_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.restaurant.RestaurantConsumeService.restaurantConsumeGuideInfo");
		params.put("restaurant_id", restaurant_id);
		params.put("guide_company_relation_id", guide_company_relation_id);
		params.put("restaurant_consume_id", restaurant_consume_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String temp = String.valueOf(resultBean.getObject());
				HashMap<String, Object> result = JsonParser.parseObject(temp);
				OrderRestaurantInfoBean order = new OrderRestaurantInfoBean();
				order.setId((String) result.get("restaurant_id"));
				order.setOrderNumber((String) result.get("restaurant_consume_no"));
				order.setName((String) result.get("restaurant_ticket_info_name"));

				order.setOrderTime((String) result.get("restaurant_consume_time"));
				order.setArrivedTime((String) result.get("restaurant_consume_return_time"));
				// The counts are copied as the server sends them, so a missing count stays null
				// here rather than becoming "0" as in the list.
				order.setAdult((String) result.get("adult_count"));
				order.setChild((String) result.get("child_count"));
				order.setStudent((String) result.get("student_count"));
				order.setVisitorOrigin((String) result.get("visitor_from_location"));
				order.setPrice((String) result.get("restaurant_consume_start_money"));
				String state = (String) result.get("restaurant_consume_state");
				// Each code is matched against a distinct literal, so the order of checks does not
				// change the result. Codes outside 0 to 5 leave status unset.
				if ("0".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order));
				} else if ("1".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order_success));
				} else if ("2".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order_fail));
				} else if ("5".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_out_date));
				} else if ("3".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_pay));
				} else if ("4".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_system_enter));
				}

				String type = (String) result.get("restaurant_consume_type");

				if ("0".equals(type)) {
					order.setSettlement(Application.appContext.getString(R.string.order_cash));
				} else if ("1".equals(type)) {
					order.setSettlement(Application.appContext.getString(R.string.order_sign_bill));
				}

				resultBean.setObject(order);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}

	/**
	 * Loads one scenic order for the detail screen. The state and type translation is the same as
	 * for restaurant orders.
	 */
	public RequestResultBean getScenicConsumeGuideInfo(String scenic_spot_id, String guide_company_relation_id, String ticket_consume_id) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.scenic.ScenicTicketConsumeService.scenicTicketConsumeGuideInfo");
		params.put("scenic_spot_id", scenic_spot_id);
		params.put("guide_company_relation_id", guide_company_relation_id);
		params.put("ticket_consume_id", ticket_consume_id);
		RequestResultBean resultBean = GuideServiceApi.request(10000, params);
		if ("100".equals(resultBean.getStatus())) {
			try {
				String temp = String.valueOf(resultBean.getObject());
				HashMap<String, Object> result = JsonParser.parseObject(temp);
				OrderTicketInfoBean order = new OrderTicketInfoBean();
				order.setId((String) result.get("scenic_spot_id"));
				order.setName((String) result.get("ticket_info_name"));
				order.setOrderNumber((String) result.get("ticket_consume_no"));
				// Order time comes from last_ticket_time, not from a consume-time key as in the
				// restaurant detail.
				order.setOrderTime((String) result.get("last_ticket_time"));
				order.setArrivedTime((String) result.get("ticket_consum_return_time"));
				order.setInterval((String) result.get("ticket_time_name"));
				order.setMembers((String) result.get("ticket_consume_count"));
				// Same state-to-string mapping as the restaurant detail. A null or unknown state
				// leaves status unset.
				String state = (String) result.get("ticket_consume_state");
				if ("0".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order));
				} else if ("1".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order_success));
				} else if ("2".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_order_fail));
				} else if ("5".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_out_date));
				} else if ("3".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_pay));
				} else if ("4".equals(state)) {
					order.setStatus(Application.appContext.getString(R.string.status_system_enter));
				}

				String type = (String) result.get("ticket_consume_type");

				if ("0".equals(type)) {
					order.setSettlement(Application.appContext.getString(R.string.order_cash));
				} else if ("1".equals(type)) {
					order.setSettlement(Application.appContext.getString(R.string.order_sign_bill));
				}
				resultBean.setObject(order);
			} catch (JSONException e) {
				resultBean.setStatus("804");
				resultBean.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return resultBean;
	}
}
