package com.quavalia.etoou.activity;

import android.text.TextUtils;

import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.MessageSender;

import java.util.ArrayList;

/*
 * 从数据库中读取成员并按房间分组
 */
class RegainRoomCardDataLoader implements Runnable {
	final RegainRoomCardActivity activity;
	
	RegainRoomCardDataLoader(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Groups members by memberGroup. roomCardMap holds each group's index in roomCards, so the
	 * map and the list must be changed together. The subtitle and regainCardStatus of a group come from its
	 * first member only. For example, three members in room A give one group with three items.
	 */
	public void run() {
		ArrayList<MemberBean> list = DatabaseOps.getMembers();
		if (!list.isEmpty()) {
			for (MemberBean bean : list) {
				// 跳过缺少分组或回收状态的成员
				if (!TextUtils.isEmpty(bean.getMemberGroup()) 
						&& !TextUtils.isEmpty(bean.getRoomNum())) {
					if (!activity.roomCardMap.containsKey(bean.getMemberGroup())) {
						ItemSetBean group = new ItemSetBean();
						group.setTitle(bean.getMemberGroup());
						// 回收状态
						group.setSubtitle(bean.getRoomNum());
						group.getItems().add(bean);
						activity.roomCards.add(group);
						
						// 将状态暂存在分组的regainCardStatus属性中
						group.setRegainCardStatus(bean.getRegainCardStatus());
						
						// The group was just appended, so its index is size - 1.
						activity.roomCardMap.put(bean.getMemberGroup(), activity.roomCards.size() - 1);
					} else {
						activity.roomCards.get(activity.roomCardMap.get(bean
								.getMemberGroup())).getItems().add(bean);
					}
				}
			}
		}
		
		// 读取完毕，拆分
		if (!activity.roomCards.isEmpty())
			activity.splitRoomCards();
		
		// 已经读取完毕
		MessageSender.send(activity.handler, 3);
	}
}
