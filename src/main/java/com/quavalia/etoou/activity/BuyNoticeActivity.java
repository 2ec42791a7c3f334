/*
 * Shows a purchase notice screen with a back-enabled title bar and a confirm button. initViews
 * looks up the views, empties the notice text and calls setupActions, which sets the title and
 * attaches BuyNoticeCloseListener to the confirm button.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.view.TitleBarView;

public class BuyNoticeActivity extends ExitAnimActivity {

	private TitleBarView titleBar;
	private TextView noticeText;
	private Button confirmButton;
	
	private void initViews() {
		
		titleBar = (TitleBarView)findViewById(R.id.view_title_bar);
		
		noticeText = (TextView)findViewById(R.id.activtiy_buynotice_tv);
		confirmButton = (Button)findViewById(R.id.activtiy_buynotice_makesure);
		
		noticeText.setText("");
		
		setupActions();
	}
	
	private void setupActions() {
		
		titleBar.setTitle(getString(R.string.activity_buynotice_title));
		titleBar.showBackButton();
		
		confirmButton.setOnClickListener(new BuyNoticeCloseListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout is set before initViews so that its findViewById lookups find the views.
		setContentView(R.layout.activity_buynotice);	
		
		initViews();
	}
}
