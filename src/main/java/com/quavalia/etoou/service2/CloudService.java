/*
 * Uploads one local file to the cloud endpoint and turns the reply into a RequestResultBean, using
 * the form fields from GuideServiceApi.buildParams plus the user and company ids held in
 * Application.
 */
package com.quavalia.etoou.service2;

import com.quavalia.common.json.JsonParser;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.HttpUploader;
import com.quavalia.etoou.interf.Application;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;

public class CloudService {
	public RequestResultBean uploadFile(String filePath) {

		HashMap<String, String> params = GuideServiceApi
				.buildParams("niutu.cloud.CloudService.addCloud");
		// Type, file name and new-route flag are fixed, so every upload is sent under the name
		// scale.jpg whatever the file at filePath is called.
		params.put("cloud_file_type", "0");
		params.put("cloud_file_name", "scale.jpg");
		params.put("cloud_is_new_route", "1");
		params.put("user_id", Application.currentUserName);
		params.put("guide_company_id", Application.currentCompanyId);
		HashMap<String, File> fileParams = new HashMap<String, File>();
		fileParams.put("cloud_file_url", new File(filePath));
		RequestResultBean result = null;
		String response = HttpUploader.upload("http://api.example/router/rest", params, fileParams);
		// A raw reply of "805" skips parsing and becomes status 805 with the upload error message.
		if ("805".equals(response)) {
			result = new RequestResultBean();
			result.setStatus("805");
			result.setInfo(Application.uploadJsonErrorMessage);
		} else {
			HashMap<String, Object> dataMap = new HashMap<String, Object>();
			try {
				dataMap = JsonParser.parseObject(response);
				result = new RequestResultBean();
				result.setStatus((String) dataMap.get("status"));
				result.setInfo((String) dataMap.get("info"));
				result.setObject(dataMap.get("data"));
			} catch (JSONException e) {
				// Invalid JSON becomes status 804, so each return path yields a non-null bean.
				result = new RequestResultBean();
				result.setStatus("804");
				result.setInfo(Application.localJsonErrorMessage);
				e.printStackTrace();
			}
		}
		return result;
	}

}
