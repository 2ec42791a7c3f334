/*
 * Covers its area with one inflated layout holding a waiting panel and an error panel with a
 * refresh button. showError makes the view visible and swaps the waiting panel for the error
 * panel, and hide removes the whole view from layout. None of these methods makes the waiting
 * panel visible again, and the two message setters only change text.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

/**
 * 加载界面
 */
public class LoadingView extends RelativeLayout {

	private Context context;
	private View contentView;

	private View errorView;
	private View waitView;

	private TextView errorText;

	private TextView waitText;

	private Button refreshButton;

	public LoadingView(Context context) {
		super(context);
		this.initView(context);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initView(context);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		this.contentView = LayoutInflater.from(this.context).inflate(
				R.layout.view_loading, null);
		this.addView(contentView);
		this.refreshButton = (Button) contentView
				.findViewById(R.id.view_loadingbtn_refresh);
		this.errorText = (TextView) contentView
				.findViewById(R.id.view_loading_txt_error);
		this.waitText = (TextView) contentView
				.findViewById(R.id.view_loading_txt_wait);
		// Looked up through this view rather than contentView; either works, because contentView
		// is the only child added here.
		this.errorView = findViewById(R.id.view_loading_error);
		this.waitView = findViewById(R.id.view_loading_wait);
	}

	/**
	 * Sets this view visible first, so the error panel shows even after an earlier hide.
	 */
	public void showError() {
		setVisibility(View.VISIBLE);
		this.waitView.setVisibility(View.GONE);
		this.errorView.setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void setErrorMessage(String message) {
		this.errorText.setText(message);
	}

	public void setLoadingMessage(String message) {
		this.waitText.setText(message);
	}

	/**
	 * Replaces any earlier click listener on the refresh button; passing null clears it.
	 */
	public void setRefreshButton(OnClickListener listener) {
		this.refreshButton.setOnClickListener(listener);
	}
}
