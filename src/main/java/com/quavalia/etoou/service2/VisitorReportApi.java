/*
 * Sends report, serial number and wagon calls for the route in Application.currentRollList, on
 * behalf of Application.currentGuide, through the request helpers of GuideServiceApi. Most calls
 * return the reply as is. assignWagonPart writes the new wagon number back into shared and passed
 * state, and previewReport saves the returned page to a temporary path.
 */
package com.quavalia.etoou.service2;

import android.util.Log;

import com.quavalia.common.json.JsonParser;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.model.RollListBean;
import com.quavalia.etoou.interf.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;

public class VisitorReportApi {
	
	/**
	 * Replaces any earlier preview at Application.reportTmpHtmlPath with content encoded in the
	 * platform default charset. Write errors are only printed and never reach previewReport's
	 * result.
	 */
	private void writePreviewFile(String content){
		FileOutputStream output = null;
		try {
	        File file = new File(Application.reportTmpHtmlPath);
	        if (file.exists()){
	            file.delete();
	            file.createNewFile();
	        }
	        output = new FileOutputStream(file);
	        output.write(content.getBytes());
	        output.close();
	    }catch (IOException e) {
	        e.printStackTrace();
	    }finally{
	    	if(output != null){
	    		try {
	    			output.close();
	        	} catch (IOException e) {
	        		e.printStackTrace();
	        	}
	    	}
	    }
	}
	
	/**
	 * Reads guide, route and wagon from currentRollList and the company from currentGuide, so both
	 * must be set; the full parameter map is logged before sending.
	 */
	public RequestResultBean loadPrintSerialNumber(){
		HashMap<String,String> params = GuideServiceApi.buildParams("niutu.visitorList.RouteVisitorsListService.loadVisitorPrintSerialNumber");
		params.put("guide_id", Application.currentRollList.getGuideId());//导游id
		params.put("guide_company_id", Application.currentGuide.getCompanyId());
		params.put("route_id", Application.currentRollList.getRouteId());
		params.put("wagon_num", Application.currentRollList.getWagonNum());
		Log.i("debug", "params = " + params);
		return GuideServiceApi.request(10000,params);
	}
	
	/**
	 * 分配车厢号
	 */
	public RequestResultBean assignWagonPart(RollListBean rollList,String visitorIdList){
		HashMap<String,String> params = GuideServiceApi.buildParams("niutu.visitorList.RouteVisitorsListService::visitorGuideWagonPart");
		params.put("route_id", rollList.getRouteId());
		params.put("guide_id", rollList.getGuideId());
		params.put("visitor_ids", visitorIdList);
		RequestResultBean requestResultBean = GuideServiceApi.request(10000, params);
		if(requestResultBean.getStatus().equals("100")){
			HashMap<String,Object> dataMap = new HashMap<String, Object>();
			try {
				dataMap = JsonParser.parseObject(String.valueOf(requestResultBean.getObject()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// The new wagon number is written to both the global current roll list and the passed bean.
			// If parsing failed, it is null in both.
			Application.currentRollList.setWagonNum((String) dataMap.get("wagon_num"));
			rollList.setWagonNum((String)dataMap.get("wagon_num"));
			requestResultBean.setObject(rollList);
		}
		return requestResultBean;
	}
	
	/**
	 * 添加旅游计划
	 */
	public RequestResultBean addReport(String plan_content,String plan_money){
		HashMap<String,String> params = GuideServiceApi.buildParams("niutu.report.ReportService.addReport");
		params.put("guide_id", Application.currentRollList.getGuideId());//导游id
		params.put("guide_company_id", Application.currentGuide.getCompanyId());
		params.put("route_id", Application.currentRollList.getRouteId());
		params.put("wagon_num", Application.currentRollList.getWagonNum());
		params.put("report_plan_content", plan_content);
		params.put("report_plan_money", plan_money);
		return GuideServiceApi.request(10000, params);
	}
	
	/**
	 * 预览旅游计划
	 */
	public RequestResultBean previewReport(String data,String money){
		HashMap<String,String> params = GuideServiceApi.buildParams("niutu.report.ReportService.addReport");
		params.put("Data", data);
		params.put("money", money);
		RequestResultBean requestResultBean = GuideServiceApi.requestUrl("https://www.guide-service.example/Bzgl/app_preview/",10000, params);
		if(requestResultBean.getStatus().equals("100")){
			writePreviewFile(requestResultBean.getObject().toString());
		}
		return requestResultBean;
	}
}
