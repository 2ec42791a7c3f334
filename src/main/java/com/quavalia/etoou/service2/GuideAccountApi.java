/*
 * Sends the guide account calls to the service router: requesting a registration check code,
 * resetting a password with a check code, and registering a guide. Each method starts from the
 * base parameter map of GuideServiceApi.buildParams and adds its own fields. It then returns the
 * RequestResultBean from GuideServiceApi.request unchanged, using a timeout of 10000.
 */
package com.quavalia.etoou.service2;

import com.quavalia.etoou.model.RequestResultBean;

import java.util.HashMap;

public class GuideAccountApi { 
	
	/**
	 * 获取手机验证码
	 */
	public RequestResultBean requestRegisterCheckCode(String accountName) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.user.SystemUserService.loadGuideRegisterCheckCode");
	    params.put("user_account", accountName);
	    return GuideServiceApi.request(10000,params);
	}
	/**
	 * 通过手机验证码，重置密码
	 * @param accountName 手机号码
	 * @param checkCode 验证码
	 * @param password 密码
	 */
	public RequestResultBean resetPassword(String accountName, String checkCode,String password) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.guide.GuideInfoService.guideResetPassword");
		params.put("mobile_number", accountName);
	    params.put("check_code", checkCode);
	    params.put("resetPassword", password);
	    return GuideServiceApi.request(10000,params);
	}
	/**
	 * 导游注册
	 */
	public RequestResultBean registerGuideUser(String guideAccountNum, String guidePassword, String guideCheckCode, String guideName, String guideEmail, String guideIdcard, String guideCert,String guideSex) {
		HashMap<String, String> params = GuideServiceApi.buildParams("niutu.user.SystemUserService.guideUserRegister");
		
		params.put("user_account", guideAccountNum);
	    params.put("password", guidePassword);
	    params.put("check_code", guideCheckCode);
	    params.put("guide_idcard", guideIdcard);
	    params.put("tourist_certificate", guideCert);
	    params.put("sex", guideSex);
	    // Name and email are optional: a null or empty value leaves its key out of the request,
	    // while the other six fields are put into the map as given.
	    if(guideName!=null&&(!"".equals(guideName))){
	    	params.put("user_name", guideName);
	    }
	    if(guideEmail!=null&&(!"".equals(guideEmail))){
	    	params.put("email", guideEmail);
	    }
	    return GuideServiceApi.request(10000, params);
	}
}
