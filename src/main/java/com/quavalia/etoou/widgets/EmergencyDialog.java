/*
 * A CustomDialog that returns false for a fresh BACK press without reaching Dialog's handling, so
 * that press does not close it; outside touches still do.
 */
package com.quavalia.etoou.widgets;

import android.content.Context;
import android.view.KeyEvent;

public class EmergencyDialog extends CustomDialog{

	public EmergencyDialog(Context context) {
		super(context);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	     if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0 ) { 	         
	         return false; 
	     } 
	     return super.onKeyDown(keyCode, event); 
	  }
}
