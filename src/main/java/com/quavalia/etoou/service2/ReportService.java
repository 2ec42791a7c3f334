/*
 * Fetches the guide's expense reports page by page and confirms a single report, both through
 * GuideServiceApi. getGuideReports replaces the raw payload with a list of ReportAccountResultBean
 * on success, while confirmReport hands back the server result unchanged.
 */
package com.quavalia.etoou.service2;

import android.util.Log;

import com.quavalia.common.json.JsonParser;
import com.quavalia.etoou.model.ReportAccountResultBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.interf.Application;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 报账相关方法
 * 
 */
public class ReportService {

	/**
	 * 查询导游报账列表
	 * 
	 * @param page 当前页面值
	 */
	public RequestResultBean getGuideReports(String page, String stateValue) {
		// Every request is sent with a 10000 timeout and the logged-in guide's id. A null
		// currentGuide fails before any request is made.
		RequestResultBean result = null;

		HashMap<String, String> params = GuideServiceApi
				.buildParams("niutu.report.ReportService.guideReportList");
		params.put("guide_id", Application.currentGuide.getGuideId());

		// A stateValue of "-1" leaves out report_state, so no state filter is sent; any other
		// value, for example "2", is sent as report_state=2.
		if (!("-1".equals(stateValue))) {
			params.put("report_state", stateValue);
		}

		// Page size is fixed at 10; page is passed through as pageNum without checks.
		params.put("numPerPage", "10");
		params.put("pageNum", page);
		params.put("order_by_column", "report_create_time");
		params.put("order_by_asc", "1");

		result = GuideServiceApi.request(10000, params);

		Log.i("debug", "relust response = " + result.getObject());
		// Only status "100" is parsed; other statuses come back with the payload as the server
		// sent it.
		if ("100".equals(result.getStatus())) {
			try {
				HashMap<String, Object> dataMap = JsonParser.parseObject(String
						.valueOf(result.getObject()));
				ArrayList<HashMap<String, String>> dataArrayMap = JsonParser
						.parseArray((String) dataMap.get("datalist"));
				ArrayList<ReportAccountResultBean> reports = new ArrayList<ReportAccountResultBean>();
				for (int i = 0; i < dataArrayMap.size(); i++) {
					ReportAccountResultBean report = new ReportAccountResultBean();
					report.setId(dataArrayMap.get(i).get("report_id"));
					report.setCompanyID(dataArrayMap.get(i).get(
							"guide_company_id"));
					report.setGroupNumber(dataArrayMap.get(i).get("route_no"));
					report.setUploadTime(dataArrayMap.get(i).get(
							"report_create_time"));
					report.setProcessTime(dataArrayMap.get(i).get(
							"report_deal_time"));
					report.setState(dataArrayMap.get(i).get("report_state"));
					report.setContent(dataArrayMap.get(i).get(
							"report_actual_content_html"));
					reports.add(report);
				}
				// On success object changes from the raw payload to an ArrayList of
				// ReportAccountResultBean, so callers must check status before casting object.
				result.setObject(reports);
			} catch (JSONException e) {
				// A parse failure keeps the raw payload in object but sets status 804 with the
				// local parse message.
				result.setStatus("804");
				result.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 确认报账
	 */
	public RequestResultBean confirmReport(String reportId,
			String guide_company_id) {
		HashMap<String, String> params = GuideServiceApi
				.buildParams("niutu.report.ReportService.confirmReport");
		params.put("report_id", reportId);
		params.put("guide_company_id", guide_company_id);

		// Neither id is checked, and the result is returned as received with no parsing of its
		// payload.
		return GuideServiceApi.request(10000, params);
	}

}
