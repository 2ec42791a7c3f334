package com.quavalia.etoou.activity;

import com.quavalia.etoou.interf.OnRouteItemListener;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.util.DatabaseOps;

/*
 * 处理回收界面的项目触摸事件
 */
class RegainRoomCardItemListener implements OnRouteItemListener {

	final RegainRoomCardActivity activity;
	
	RegainRoomCardItemListener(RegainRoomCardActivity activity) {
		super();
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onRouteItem(int position, @SuppressWarnings("rawtypes") ItemSetBean item) {
		
		// On tab 0 an item moves at once to the regained list, with regainCardStatus "1".
		// On tab 1 the user must confirm first. The position must index the list of the current
		// tab.
		switch (activity.currentPosition) {
		case 0:
			// 把未回收的项目移动到已回收列表
			activity.unregainedCards.remove(position);
			
			item.setRegainCardStatus("1");
			activity.regainedCards.add(item);
			DatabaseOps.updateRegainCardStatus(item);
			
			activity.updateTabTitles();
			// 重新排序
			activity.sortCardLists(activity.unregainedCards, activity.regainedCards);
			// Both views are refreshed because the item left one list and joined the other.
			activity.regainedView.refresh();
			activity.unregainedView.refresh();
			break;
		case 1:
			// 如果在已回收列表中点击，先让用户确认
			activity.showAgainDialog(position, item);
			break;
		}
		
	}

}
