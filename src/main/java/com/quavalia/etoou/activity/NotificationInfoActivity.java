/*
 * Shows one notification's title, time and content, taken from the launching intent, with a delete
 * button. readIntentExtras must run before initViews, because the views are filled from the fields
 * it sets. When no position extra was passed, position is -1 and the button row is hidden, so only
 * a screen opened with a position offers deletion.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.view.TitleBarView;

public class NotificationInfoActivity extends ExitAnimActivity {
	private TitleBarView titleBar;
	private TextView titleText, timeText, contentText;
	private Button deleteButton;
	private LinearLayout buttonLayout;
	private String title, time, content;
	int position;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notification_info);
		readIntentExtras();
		initViews();

	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		title = intent.getStringExtra(getString(R.string.intent_key_title));
		time = intent.getStringExtra(getString(R.string.intent_key_time));
		content = intent.getStringExtra(getString(R.string.intent_key_content));
		position = intent.getIntExtra(getString(R.string.intent_key_position),
				-1);
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.notification_info_title));
		titleText = (TextView) findViewById(R.id.txt_title);
		titleText.setText(title);
		timeText = (TextView) findViewById(R.id.txt_time);
		// The time is inserted into a format string resource, so that resource needs a matching
		// string placeholder.
		timeText.setText(String.format(
				getString(R.string.notification_info_time), time));
		contentText = (TextView) findViewById(R.id.txt_content);
		contentText.setText(content);
		buttonLayout = (LinearLayout) findViewById(R.id.linear_button);
		deleteButton = (Button) findViewById(R.id.btn_delete);

		// The visibility check skips setting GONE when the row is already hidden or invisible.
		if (-1 == position && buttonLayout.getVisibility() == View.VISIBLE)
			buttonLayout.setVisibility(View.GONE);

		bindListeners();
	}

	private void bindListeners() {
		titleBar.showBackButton();
		deleteButton.setOnClickListener(new NotificationInfoDeleteClickListener(NotificationInfoActivity.this));
	}
}
