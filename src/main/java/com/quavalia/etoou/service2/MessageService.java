/*
 * Keeps a local store of the guide's messages in step with the server: syncMessages fetches the
 * list and writes it through DatabaseOps, while the query, save and delete methods work only on
 * the local store. getMessages chains the two, so a read always follows a sync attempt.
 */
package com.quavalia.etoou.service2;

import com.quavalia.common.json.JsonParser;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.interf.Application;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

/**
 * 信息相关方法
 * 
 */
public class MessageService {

	public ArrayList<NotificationBean> getMessages(String msgType,
			String msgStatus, String msgPage) {
		// A non-success status or a parse error is dropped inside syncMessages, so the local query
		// still returns whatever is stored when the server call fails.
		syncMessages();
		return queryLocalMessages(msgType, msgStatus, msgPage);
	}

	/**
	 * 查询导游消息列表
	 */
	public void syncMessages() {
		RequestResultBean result = null;
		HashMap<String, String> params = GuideServiceApi
				.buildParams("niutu.message.MessageService.guideMessageList");
		// Reads the guide id from Application.currentGuide, so this fails before any request if no
		// guide is set.
		params.put("guide_id", Application.currentGuide.getGuideId());
		params.put("order_by_column", "message_create_time");
		params.put("order_by_asc", "1");
		params.put("is_unread", "0");
		result = GuideServiceApi.request(10000, params);
		// Only status "100" is processed; any other status leaves the local store untouched and
		// gives no signal to the caller.
		if ("100".equals(result.getStatus())) {
			try {
				HashMap<String, Object> dataMap = JsonParser.parseObject(String
						.valueOf(result.getObject()));
				ArrayList<HashMap<String, String>> dataArrayMap = JsonParser
						.parseArray((String) dataMap.get("datalist"));
				ArrayList<NotificationBean> notifications = new ArrayList<NotificationBean>();
				for (int i = 0; i < dataArrayMap.size(); i++) {
					NotificationBean notification = new NotificationBean();
					notification.setId(dataArrayMap.get(i).get("message_id"));
					notification.setTitle(dataArrayMap.get(i).get(
							"message_title"));
					notification.setContent(dataArrayMap.get(i).get(
							"message_content"));
					notification.setLevel(dataArrayMap.get(i).get(
							"message_level"));
					notification.setCreateTime(dataArrayMap.get(i).get(
							"message_create_time"));
					notification.setSource(dataArrayMap.get(i).get(
							"message_from_type"));
					notification.setType(dataArrayMap.get(i).get("message_type"));
					// Each fetched message is stored as unread, whatever its state on the server.
					notification.setRead(false);
					notifications.add(notification);
				}

				DatabaseOps.saveMessages(notifications);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存消息
	 */
	public void saveMessage(NotificationBean message) {
		// Wraps the single message in a list so it goes through the same batch call as a sync.
		ArrayList<NotificationBean> messages = new ArrayList<NotificationBean>();
		messages.add(message);
		DatabaseOps.saveMessages(messages);
	}

	/**
	 * 查询消息
	 */
	public ArrayList<NotificationBean> queryLocalMessages(String msgType,
			String msgStatus, String msgPage) {
		return DatabaseOps.getMessages(msgType, msgStatus, msgPage);
	}

	/**
	 * 删除消息
	 */
	public void deleteMessage(NotificationBean message) {
		ArrayList<NotificationBean> messages = new ArrayList<NotificationBean>();
		messages.add(message);
		DatabaseOps.deleteMessages(messages);
	}

}
