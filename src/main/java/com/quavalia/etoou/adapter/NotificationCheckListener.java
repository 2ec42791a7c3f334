/*
 * Keeps one row's checkbox and the adapter's selection map in step. When every row is selected it
 * checks select-all; when fewer are, it unchecks it. With 3 rows and 2 selected, checking the
 * third makes 3 of 3 and checks select-all.
 */
package com.quavalia.etoou.adapter;

import android.widget.CompoundButton;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {
	final NotificationAdapter adapter;
	

	private final int position;
	
	NotificationCheckListener(NotificationAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked){
			// The containment checks make repeated events for an unchanged state do nothing.
			if(!adapter.selectedPositions.containsKey(position)){
				adapter.selectedPositions.put(position, true);
				if(adapter.items.size() == adapter.selectedPositions.size()){
					adapter.selectAllBox.setChecked(true);
				}
			}
		}else{
			if(adapter.selectedPositions.containsKey(position)){
				adapter.selectedPositions.remove(Integer.valueOf(position));
				if((adapter.items.size() > adapter.selectedPositions.size())){
					adapter.selectAllBox.setChecked(false);
				}
			}
		}
	}

}
