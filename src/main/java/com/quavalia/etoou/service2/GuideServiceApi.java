/*
 * Talks to the guide service for login, version checks, route plans, visitors and introduce
 * counts, and turns JSON replies into model beans. Each call builds a parameter map with
 * buildParams or buildDefaultParams and sends it through request or requestUrl. It gets back a
 * RequestResultBean whose status, info and data come from the reply or from a local error code.
 * Only when the status matches the expected value does a method parse the data string further and
 * replace the bean's object with beans built from it; a parse failure rewrites the status to
 * "803". Several methods read or write static state in Application such as currentGuide,
 * currentRollList, guideId and guideCache, so calls that read currentGuide or currentRollList need
 * them set beforehand, which login does for currentGuide.
 */
package com.quavalia.etoou.service2;

import com.quavalia.common.json.JsonParser;
import com.quavalia.base.http.HttpRequester;
import com.quavalia.etoou.model.GuideBean;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.ItemDetailBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.AppLogger;
import com.quavalia.etoou.util.DefaultDataInitializer;
import com.quavalia.etoou.interf.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class GuideServiceApi {
	/**
	 * Posts params to the fixed router endpoint and flattens the JSON reply into status, info and
	 * data. Transport and parse errors never propagate: an IOException gives status "802", a
	 * TimeoutException "801" and a JSONException "803", each with its Application message and an
	 * empty data string. Callers only parse data when the status is the one they expect, so that
	 * empty string is never parsed. The info text is passed through
	 * DefaultDataInitializer.resolveMessage together with the status before it is stored.
	 */
	protected static RequestResultBean request(int timeOut,HashMap<String, String> params) {
		HttpRequester httpRequester = new HttpRequester();
		RequestResultBean requestResultBean = new RequestResultBean();
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
	    try {
	    	// The reply body is parsed as one JSON object and its top-level entries are copied;
	    	// callers later cast the data entry to String and parse it a second time.
	    	responseMap.putAll(JsonParser.parseObject(httpRequester.request("https://api.guide-service.example/router/rest",timeOut, params)));
	    } catch (IOException e) {
	    	responseMap.put("status", "802");
	    	responseMap.put("info",Application.networkIoErrorMessage);
	    	responseMap.put("data", "");
	        e.printStackTrace();
	    } catch (TimeoutException e) {
	    	responseMap.put("status", "801");
	    	responseMap.put("info",Application.networkTimeoutErrorMessage);
	    	responseMap.put("data", "");
	        e.printStackTrace();
	    } catch (JSONException e) {
	    	responseMap.put("status", "803");
	    	responseMap.put("info",Application.networkJsonErrorMessage);
	    	responseMap.put("data", "");
			e.printStackTrace();
	    }
		
		requestResultBean.setStatus((String)responseMap.get("status"));
		DefaultDataInitializer defaultDataInitializer = new DefaultDataInitializer();
		requestResultBean.setInfo(defaultDataInitializer.resolveMessage((String)responseMap.get("status"), (String)responseMap.get("info")));
		requestResultBean.setObject(responseMap.get("data"));
		return requestResultBean;
	}
	
	/**
	 * Follows the same flow as request, but to a URL the caller gives. It logs the raw reply body
	 * under the NotApi tag before parsing and stores the reply's info text as is, with no
	 * resolveMessage step. checkVersion and VisitorReportApi.previewReport send through it.
	 */
	protected static RequestResultBean requestUrl(String url,int timeOut,HashMap<String, String> params) {
		HttpRequester httpRequester = new HttpRequester();
		RequestResultBean requestResultBean = new RequestResultBean();
		HashMap<String, Object> responseMap = new HashMap<String, Object>();
	    try {
	    	String response = httpRequester.request(url,timeOut, params);
	    	AppLogger.debug("NotApi", response);
	    	responseMap.putAll(JsonParser.parseObject(response));
	    } catch (IOException e) {
	    	responseMap.put("status", "802");
	    	responseMap.put("info",Application.networkIoErrorMessage);
	    	responseMap.put("data", "");
	        e.printStackTrace();
	    } catch (TimeoutException e) {
	    	responseMap.put("status", "801");
	    	responseMap.put("info",Application.networkTimeoutErrorMessage);
	    	responseMap.put("data", "");
	        e.printStackTrace();
	    } catch (JSONException e) {
	    	responseMap.put("status", "803");
	    	responseMap.put("info",Application.networkJsonErrorMessage);
	    	responseMap.put("data", "");
			e.printStackTrace();
	    }
		
		requestResultBean.setStatus((String)responseMap.get("status"));
		requestResultBean.setInfo((String)responseMap.get("info"));
		requestResultBean.setObject(responseMap.get("data"));
		return requestResultBean;
	}
	
	/**
	 * Base map for checkVersion's requestUrl call: it holds only group_id, with none of the
	 * method, app_key or v fields that buildParams adds.
	 */
	protected static HashMap<String, String> buildDefaultParams() {
	    HashMap<String, String> params = new HashMap<String, String>();
	    params.put("group_id", "1");
	    return params;
	  }
	
	/**
	 * Returns a fresh map for each call, seeded with the service method name plus the fixed
	 * app_key and v fields. Every router call in these classes starts here and then adds its own
	 * fields, so a key added later with one of these names would replace it.
	 */
	protected static HashMap<String, String> buildParams(String method) {
	    HashMap<String, String> params = new HashMap<String, String>();
	    params.put("method", method);
	    params.put("app_key", "20");
	    params.put("v", "1.0");
	    return params;
	}
	
	/**
	 * Map lookups return null for keys the reply lacks; this turns them into "" so the fields
	 * copied through it into beans never hold null.
	 */
	private String nullToEmpty(String value) {
	    if (value == null) {
	      return "";
	    }
	    return value;
	}
	
	/**
	 * 登录
	 */
	public RequestResultBean login(String account, String password){
		RequestResultBean requestResultBean = null;
		if(Application.demoMode){
			GuideBean loginUser = new GuideBean();
			loginUser.setGuideId(Application.demoGuideId);
			loginUser.setCompanyId(Application.demoGuideId);
			loginUser.setNickName(Application.demoNickname);
			loginUser.setCompanyName(Application.demoCompanyName);
			requestResultBean = new RequestResultBean();
			requestResultBean.setStatus("100");
			requestResultBean.setInfo(Application.demoLoginInfo);
			requestResultBean.setObject(loginUser);
			Application.guideId = loginUser.getGuideId();
			// The cache is cleared first so that it holds only the one demo guide, keyed by
			// company id the same way the network path keys it.
			Application.guideCache.clear();
			Application.guideCache.put(loginUser.getCompanyId(), loginUser);
			Application.currentGuide = loginUser;
		}else{
			HashMap<String, String> params = buildParams("niutu.guide.GuideInfoService.guideLoginCheck");
		    params.put("user_account", account);
		    params.put("password", password);
		    requestResultBean = request(10000,params);
		    // Only status "100" is parsed; any other status leaves the raw data string as the
		    // result object and leaves the Application fields untouched.
		    if (requestResultBean.getStatus().equals("100"))
		    {
		      try {
		    	  // The cache is emptied before any parsing, so a failure after this line leaves
		    	  // it empty or only partly filled.
		    	  Application.guideCache.clear();
		        HashMap<String, Object> datalistMap = new HashMap<String, Object>();
		        datalistMap.putAll(JsonParser.parseObject((String)requestResultBean.getObject()));
		        Application.currentUserName = (String)datalistMap.get("user_id");
		        Application.currentCompanyId = ((String)datalistMap.get("guide_company_id"));
		        // "width" and "height" are optional, and the previous values are kept when they
		        // are absent. A present but non-numeric value throws NumberFormatException, which
		        // the handler below reports like a JSON failure.
		        if (datalistMap.containsKey("width")){
		        	Application.imageWidth = Integer.parseInt((String)datalistMap.get("width"));
                }
                if (datalistMap.containsKey("height")){
                	Application.imageHeight = Integer.parseInt((String)datalistMap.get("height"));
                }
		        ArrayList<HashMap<String,Object>> jsonDataArrayList = new ArrayList<HashMap<String,Object>>();
		        jsonDataArrayList.addAll(JsonParser.parseArray((String)datalistMap.get("datalist")));
		        ArrayList<GuideBean> loginUserList = new ArrayList<GuideBean>();
		        // Comma-joined company ids of all rows, in row order; for example, rows with
		        // company ids 5 and 9 give "5,9".
		        String companyIdList = "";
		        // guideId, introduceNum, currentGuide and the result object are overwritten on
		        // each pass, so after the loop they hold the last row's guide. The cache is keyed
		        // by company id, so if two rows share a company id only the later bean remains.
		        for (int i = 0; i < jsonDataArrayList.size(); i++){
		        	GuideBean loginUser = new GuideBean();
		        	if(i == 0){
		        		companyIdList = companyIdList + (String) jsonDataArrayList.get(i).get("guide_company_id");
		        	}else{
		        		companyIdList = companyIdList + "," + (String) jsonDataArrayList.get(i).get("guide_company_id");
		        	}
		        	loginUser.setGuideId(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_id")));
		        	loginUser.setCompanyId(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_company_id")));
		        	loginUser.setAccount(nullToEmpty((String) jsonDataArrayList.get(i).get("mobile_number")));
		        	loginUser.setTel(nullToEmpty((String) jsonDataArrayList.get(i).get("telephone")));
		        	loginUser.setNickName(nullToEmpty((String) jsonDataArrayList.get(i).get("nickname")));
		        	loginUser.setRealName(nullToEmpty((String) jsonDataArrayList.get(i).get("name")));
		        	loginUser.setEmail(nullToEmpty((String) jsonDataArrayList.get(i).get("email")));
		        	loginUser.setNote(nullToEmpty((String) jsonDataArrayList.get(i).get("note")));
		        	loginUser.setStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_state")));
		        	loginUser.setCompanyStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("gcompany_state")));
		        	loginUser.setCompanyAddress(nullToEmpty((String) jsonDataArrayList.get(i).get("con_address")));
		        	loginUser.setCompanyName(nullToEmpty((String) jsonDataArrayList.get(i).get("company_name")));
		        	loginUser.setInvitation(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_introduce_num")));
		        	loginUser.setRelationId(nullToEmpty((String) jsonDataArrayList.get(i).get("id")));
		        	loginUser.setGuideNum(nullToEmpty((String) jsonDataArrayList.get(i).get("tourist_certificate")));
		          	Application.guideId = loginUser.getGuideId();
		          	Application.introduceNum = loginUser.getInvitation();
		          	Application.guideCache.put(loginUser.getCompanyId(), loginUser);
		          	Application.currentGuide = loginUser;
		          	requestResultBean.setObject(loginUser);
		          	loginUserList.add(loginUser);
		        }
		        // A second pass is needed because the full id list is known only after the loop;
		        // every cached bean gets the same joined list. Lookups go by company id, so with
		        // duplicate ids the remaining bean receives the list twice.
		        Iterator<GuideBean> loginUserListIterator = loginUserList.iterator(); 
		       
		        while (loginUserListIterator.hasNext()){
		        	Application.guideCache.get(loginUserListIterator.next().getCompanyId()).setAllCompanyIds(companyIdList);
		        }
		        // An empty "datalist" logs no guide in, so it is reported like a JSON failure rather
		        // than leaving currentGuide at its value from before this call (or null).
		        if (loginUserList.isEmpty()) throw new JSONException("datalist holds no guide");
		        Application.currentGuide.setAllCompanyIds(companyIdList);
		      }
		      catch (JSONException | NumberFormatException e){
		        requestResultBean.setStatus("803");
		        requestResultBean.setInfo(Application.networkJsonErrorMessage);
		        e.printStackTrace();
		      }
		    }
		}
	    return requestResultBean;
	  }
	
	/**
	 * 检查版本
	 */
	public RequestResultBean checkVersion(){
	    HashMap<String, String> params = buildDefaultParams();
	    RequestResultBean requestResultBean = requestUrl("https://www.guide-service.example/Api/version", 10000, params);
	    if (requestResultBean.getStatus().equals("1"))
	    {
	      try {
	    	HashMap<String, Object> datalistMap = new HashMap<String,Object>();
	        ItemDetailBean itemDetailBean = new ItemDetailBean();
	        datalistMap = JsonParser.parseObject((String)requestResultBean.getObject());
	        itemDetailBean.setVersion(nullToEmpty((String) datalistMap.get("version")));
	        itemDetailBean.setFileMd5(nullToEmpty((String) datalistMap.get("file_md5")));
	        itemDetailBean.setByteSize(nullToEmpty((String) datalistMap.get("bytesize")));
	        itemDetailBean.setStatus(nullToEmpty((String) datalistMap.get("is_sure")));
	        itemDetailBean.setServerUrl(nullToEmpty((String) datalistMap.get("server_url")));
	        itemDetailBean.setDetail(nullToEmpty((String) datalistMap.get("note")));
	        itemDetailBean.setSystemName(nullToEmpty((String) datalistMap.get("system_name")));
	        itemDetailBean.setUrl(nullToEmpty((String) datalistMap.get("url")));
	        itemDetailBean.setDateline(nullToEmpty((String) datalistMap.get("dateline")));	  
	        requestResultBean.setObject(itemDetailBean);
	      }
	      catch (JSONException e){
	        requestResultBean.setStatus("803");
	        requestResultBean.setInfo(Application.networkJsonErrorMessage);
	        e.printStackTrace();
	      }
	    }
	    return requestResultBean;
	  }
	
	/**
	 * 增加游客
	 */
	public RequestResultBean addVisitor(MemberBean visitorBean){
	    HashMap<String, String> params = buildParams("niutu.visitorList.RouteVisitorsListService.visitorAdd");
	    params.put("route_id", visitorBean.getRouteId());
	    // The company id comes from currentRollList here, while update and delete take it from
	    // currentGuide.
	    params.put("guide_company_id", Application.currentRollList.getCompanyId());
	    params.put("name", visitorBean.getName());
	    params.put("sex", visitorBean.getSex());
	    params.put("wagon_num", visitorBean.getWagonNum());
	    params.put("idcard", visitorBean.getIdCard());
	    params.put("telephone", visitorBean.getTel());
	    params.put("submitter", visitorBean.getSubmitter());
	    params.put("company", visitorBean.getCompany());
	    params.put("note", visitorBean.getRemarks());
	    RequestResultBean requestResultBean = request(10000,params);
	    if (requestResultBean.getStatus().equals("100"))
	    {
	      HashMap<String, Object> datalist = new HashMap<String, Object>();
	      
	      try {
	        // If parsing fails, datalist stays empty, so the visitor gets a null id and the status
	        // reports "803".
	        datalist = JsonParser.parseObject((String)requestResultBean.getObject());
	      }
	      catch (JSONException e){
	        requestResultBean.setStatus("803");
	        requestResultBean.setInfo(Application.networkJsonErrorMessage);
	        e.printStackTrace();
	      }
	      visitorBean.setMemberId((String)datalist.get("id"));
	      requestResultBean.setObject(visitorBean);
	    }
	    return requestResultBean;    
	}
	
	/**
	 * 修改游客
	 */
	public RequestResultBean updateVisitor(MemberBean visitorBean){
		HashMap<String, String> params = buildParams("niutu.visitorList.RouteVisitorsListService.visitorUpdate");
		params.put("id", visitorBean.getMemberId());
		params.put("guide_company_id", Application.currentGuide.getCompanyId());
		params.put("route_id", Application.currentRollList.getRouteId());
		params.put("name", visitorBean.getName());
		params.put("sex", visitorBean.getSex());
		params.put("telephone", visitorBean.getTel());
		params.put("agency_fund", visitorBean.getAgencyFund());
		params.put("submitter", visitorBean.getSubmitter());
		params.put("aboard_site", visitorBean.getSite());
		params.put("idcard", visitorBean.getIdCard());
		params.put("company", visitorBean.getCompany());
		params.put("position", visitorBean.getPosition());
		params.put("note", visitorBean.getRemarks());
		RequestResultBean requestResultBean = request(10000,params);
		if(requestResultBean.getStatus().equals("100")){
			requestResultBean.setObject(visitorBean);
		}
		return requestResultBean;
	}
	
	/**
	 * 导游行程计划列表
	 */
	public RequestResultBean loadRoutePlans(String guideId){
	    HashMap<String, String> params = buildParams("niutu.route.RouteInfoService.guideRoutePlanList");
	    params.put("guide_id", guideId);
	    params.put("route_state", "1");
	    RequestResultBean requestResultBean = request(10000,params);
	    if (requestResultBean.getStatus().equals("100"))
	    {
	      try {
	        HashMap<String, Object> datalistMap = new HashMap<String, Object >();
		    ArrayList<HashMap<String, Object>> jsonDataArrayList = new ArrayList<HashMap<String,Object>>();
		    ArrayList<ImportRollListBean> dataArrayList = new ArrayList<ImportRollListBean>(); 
	        datalistMap.putAll(JsonParser.parseObject((String)requestResultBean.getObject()));
	        jsonDataArrayList.addAll(JsonParser.parseArray((String)datalistMap.get("datalist")));
	        for (int i = 0; i < jsonDataArrayList.size(); i++){
	        	ImportRollListBean importRollListBean = new ImportRollListBean();
	          	importRollListBean.setGuideId(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_id")));
	          	importRollListBean.setRouteId(nullToEmpty((String) jsonDataArrayList.get(i).get("route_id")));
	          	importRollListBean.setWagonNum(nullToEmpty((String) jsonDataArrayList.get(i).get("wagon_num")));
	          	importRollListBean.setRouteNum(nullToEmpty((String) jsonDataArrayList.get(i).get("route_no")));
	          	importRollListBean.setCompanyId(nullToEmpty((String) jsonDataArrayList.get(i).get("guide_company_id")));
	          	importRollListBean.setCompanyName(nullToEmpty((String) jsonDataArrayList.get(i).get("company_name")));
	          	importRollListBean.setRouteName(nullToEmpty((String) jsonDataArrayList.get(i).get("route_name")));
	          	importRollListBean.setCreateTime(nullToEmpty((String) jsonDataArrayList.get(i).get("create_time")));
	          	importRollListBean.setStartTime(nullToEmpty((String) jsonDataArrayList.get(i).get("starttime")));
	          	importRollListBean.setStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("route_state")));
	          	importRollListBean.setMemberCounts(nullToEmpty((String) jsonDataArrayList.get(i).get("visitors_num")));
	          	// The journey puts route_note_append before route_note; for example, "A" and "B"
	          	// give "AB".
	          	importRollListBean.setJourney(nullToEmpty(((String) jsonDataArrayList.get(i).get("route_note_append")) + ((String) jsonDataArrayList.get(i).get("route_note"))));
	          	importRollListBean.setRouteNoteUrl(nullToEmpty((String) jsonDataArrayList.get(i).get("route_info_url")));
	          	dataArrayList.add(importRollListBean);
	        }
	        requestResultBean.setObject(dataArrayList);
	      }
	      catch (JSONException e){
	        requestResultBean.setStatus("803");
	        requestResultBean.setInfo(Application.networkJsonErrorMessage);
	        e.printStackTrace();
	      }
	    }
	    return requestResultBean;
	  }
	
	/**
	 * 游客列表
	 */
	public RequestResultBean loadRouteVisitors(String routeId, String wagonNum) {
		HashMap<String, String> params = buildParams("niutu.visitorList.RouteVisitorsListService.guideRouteListDetail");
		params.put("route_id", routeId);
		if(wagonNum != null && !"".equals(wagonNum)){
			params.put("wagon_num", wagonNum);
		}
		
		ArrayList<MemberBean> visitorBeanArrayList = new ArrayList<MemberBean>();
		RequestResultBean requestResultBean = request(10000,params);
		if (requestResultBean.getStatus().equals("100"))
	    {
	      try{
	    	  HashMap<String, Object> datalistMap = new HashMap<String, Object>();
	    	  datalistMap.putAll(JsonParser.parseObject((String)requestResultBean.getObject()));
	    	  ArrayList<HashMap<String, Object>> jsonDataArrayList = new ArrayList<HashMap<String,Object>>();
	    	  jsonDataArrayList.addAll(JsonParser.parseArray((String)datalistMap.get("datalist")));
	    	  for (int i = 0; i < jsonDataArrayList.size(); i++){
	    		  MemberBean memberBean = new MemberBean();
	    		  memberBean.setMemberId(nullToEmpty((String) jsonDataArrayList.get(i).get("id")));
	    		  // Guide, route and wagon come from Application.guideId and the arguments rather
	    		  // than from the row, so every visitor in the list shares them; wagonNum may be
	    		  // null or empty here.
	    		  memberBean.setGuideId(nullToEmpty(Application.guideId));
	    		  memberBean.setRouteId(routeId);
	    		  memberBean.setWagonNum(wagonNum);
	    		  memberBean.setName(nullToEmpty((String) jsonDataArrayList.get(i).get("name")));
	    		  memberBean.setSex(nullToEmpty((String) jsonDataArrayList.get(i).get("sex")));
	    		  memberBean.setIdCard(nullToEmpty((String) jsonDataArrayList.get(i).get("idcard")));
	    		  memberBean.setCompany(nullToEmpty((String) jsonDataArrayList.get(i).get("company")));
	    		  memberBean.setPosition(nullToEmpty((String) jsonDataArrayList.get(i).get("position")));
	    		  memberBean.setTel(nullToEmpty((String) jsonDataArrayList.get(i).get("telephone")));
	    		  memberBean.setSite(nullToEmpty((String) jsonDataArrayList.get(i).get("aboard_site")));
	    		  memberBean.setAgencyFund(nullToEmpty((String) jsonDataArrayList.get(i).get("agency_fund")));
	    		  memberBean.setSubmitter(nullToEmpty((String) jsonDataArrayList.get(i).get("submitter")));
	    		  memberBean.setSignupTime(nullToEmpty((String) jsonDataArrayList.get(i).get("signuptime")));
	    		  memberBean.setImportTime(nullToEmpty((String) jsonDataArrayList.get(i).get("import_time")));
	    		  // room_num feeds the member group: a missing key or a value of zero or below
	    		  // becomes "", so "0" gives "" and "3" stays "3". The null check runs first, so a
	    		  // missing key is never parsed. The room number itself comes from real_roomnum.
	    		  String roomNum = (String) jsonDataArrayList.get(i).get("room_num");
		          if ((roomNum == null) || (Integer.parseInt(roomNum) <= 0)){
		        	  roomNum = "";
		          }
		          memberBean.setMemberGroup(roomNum);
		          memberBean.setRoomNum(nullToEmpty((String) jsonDataArrayList.get(i).get("real_roomnum")));
		          memberBean.setRollCallStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("sign_in")));
		          memberBean.setRegainCardStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("acc_roomcard")));
		          memberBean.setAgencyfundStatus(nullToEmpty((String) jsonDataArrayList.get(i).get("procceed_state")));
		          memberBean.setRoomMember(nullToEmpty((String) jsonDataArrayList.get(i).get("room_member")));
		          memberBean.setPayment(nullToEmpty((String) jsonDataArrayList.get(i).get("proceeds")));
		          memberBean.setPayexplain(nullToEmpty((String) jsonDataArrayList.get(i).get("proceeds_note")));
		          memberBean.setRelationId(nullToEmpty((String)jsonDataArrayList.get(i).get("relation_id")));		       
		          memberBean.setRelationNote(nullToEmpty((String) jsonDataArrayList.get(i).get("relation_note")));
		          memberBean.setRemarks(nullToEmpty((String) jsonDataArrayList.get(i).get("note")));
		          visitorBeanArrayList.add(memberBean);
	    	  }
	      }catch (JSONException e){
		        requestResultBean.setStatus("803");
		        requestResultBean.setInfo(Application.networkJsonErrorMessage);
		        e.printStackTrace();
		  }
	    }
		requestResultBean.setObject(visitorBeanArrayList);
		return requestResultBean;	
	}
	
	/**
	 * 删除游客
	 */
	public RequestResultBean deleteVisitor(MemberBean visitorBean){
		HashMap<String, String> params = buildParams("niutu.visitorList.RouteVisitorsListService.visitorDelete");
		params.put("id", visitorBean.getMemberId());
		params.put("guide_company_id", Application.currentGuide.getCompanyId());
		params.put("route_id", Application.currentRollList.getRouteId());
		RequestResultBean requestResultBean = request(10000,params);
		if(requestResultBean.getStatus().equals("100")){
			requestResultBean.setObject(visitorBean);
		}
		return requestResultBean;
	}
	
	/**
	 * 解析行程信息
	 */
	public ArrayList<ImportRollListBean> parseRouteInfo(String jsonScanResult){
		ArrayList<ImportRollListBean> routeInfoArrayList = new ArrayList<ImportRollListBean>();
		HashMap<String, Object> datalist = new HashMap<String, Object>();
		try{
			datalist.putAll(JsonParser.parseObject(jsonScanResult));
			ImportRollListBean importRollListBean = new ImportRollListBean();
			importRollListBean.setGuideId(nullToEmpty((String) datalist.get("guide_id")));
			importRollListBean.setRouteId(nullToEmpty((String) datalist.get("route_id")));
			importRollListBean.setWagonNum(nullToEmpty((String) datalist.get("id")));
			importRollListBean.setRouteNum(nullToEmpty((String) datalist.get("route_no")));
			importRollListBean.setCompanyId(nullToEmpty((String) datalist.get("guide_company_id")));
		    importRollListBean.setRouteName(nullToEmpty((String) datalist.get("route_name")));
		    importRollListBean.setCreateTime(nullToEmpty((String) datalist.get("create_time")));
	        importRollListBean.setStartTime(nullToEmpty((String) datalist.get("starttime")));
	        importRollListBean.setStatus(nullToEmpty((String) datalist.get("route_state")));
	        importRollListBean.setMemberCounts(nullToEmpty((String) datalist.get("visitors_num")));
	        importRollListBean.setJourney(nullToEmpty((String) datalist.get("route_note_append")) + nullToEmpty((String) datalist.get("route_note")));
	        importRollListBean.setRouteNoteUrl(nullToEmpty((String) datalist.get("route_info_url")));
	        routeInfoArrayList.add(importRollListBean);
		}catch (JSONException e){
		    e.printStackTrace();
		}  
	    return routeInfoArrayList;
	}
	
	/**
	 * 批量保存用户信息
	 */
	public RequestResultBean batchUpdateVisitors(String datalist){
		HashMap<String, String> params = buildParams("niutu.visitorList.RouteVisitorsListService.visitorsBatchUpdate");
		params.put("route_id", Application.currentRouteId);
	    params.put("wagon_num", Application.currentWagonNum);
	    params.put("datalist", datalist);
	    return request(10000,params);
	}
	
	/**
	 * 上传导游推荐人数
	 */
	public RequestResultBean updateIntroduceNum(String introduceNum){
		HashMap<String, String> params = buildParams("niutu.guide.GuideInfoService.updateIntroduceNum");
		params.put("guide_id", Application.currentGuide.getGuideId());
		params.put("guide_introduce_num", introduceNum);
		return request(10000,params);
	}
	
}
