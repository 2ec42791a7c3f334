/*
 * Counts taps on one large button, showing the running total on the button and playing a short
 * ring on each tap, and stores the final total in private preferences when the screen is destroyed
 * so the next visit can show it as the last count. The media player is created in initViews and
 * released in onDestroy, so sound can only play between those two calls.
 */
package com.quavalia.etoou.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.util.PrefsHelper;
import com.quavalia.etoou.view.TitleBarView;

/**
 *@ClassName:CounterActivity.java
 *@Description:计数器功能界面
 */
public class CounterActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	int count;

	Button numberButton;

	TextView lastNumberText;

	private MediaPlayer player;

	private void initViews() {
		count = 0;
		player = MediaPlayer.create(this, R.raw.ring);

		titleBar = (TitleBarView) findViewById(R.id.title_view);
		titleBar.showBackButton();
		titleBar.setTitle(getString(R.string.activity_counter_title));

		lastNumberText = (TextView) findViewById(R.id.txt_last_number);
		// A default of -1 means nothing was saved. Since onDestroy stores only counts above zero,
		// the label is filled only after an earlier session ended with at least one tap.
		int lastCount = PrefsHelper.getIntPref(this, getString(R.string.spkey_file_counter), Context.MODE_PRIVATE, getString(R.string.spkey_value_counter), -1);
		if (lastCount >= 0) {
			lastNumberText.setText(String.format(getString(R.string.activity_counter_last_counter), lastCount));
		}
		numberButton = (Button) findViewById(R.id.btn_number);
		bindListeners();
	}

	private void bindListeners() {
		titleBar.setRightImageButton(R.drawable.icon_clear, new CounterSaveClickListener(this));
		numberButton.setOnClickListener(new CounterClickListener(this));
	}

	final void increment() {
		count++;
		numberButton.setText(String.valueOf(count));
		playSound();
	}

	private void playSound() {
		// Rewinding a clip that is still playing restarts it rather than waiting for it to end, so
		// every tap is heard even when taps come faster than the clip lasts.
		if (player.isPlaying()) {
			player.seekTo(0);
		} else {
			player.start();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_counter);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// A session that ends with zero taps leaves the previously saved count untouched.
		if (count > 0) {
			PrefsHelper.putIntPref(this, getString(R.string.spkey_file_counter), Context.MODE_PRIVATE, getString(R.string.spkey_value_counter), count);
		}
		// Released after the count is saved; the player cannot be used after this call.
		player.release();
		super.onDestroy();
	}
}
