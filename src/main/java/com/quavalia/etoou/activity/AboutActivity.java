/*
 * Shows the about screen: onCreate inflates the layout, then initViews fills the version and
 * content texts and sets the title bar's title and back button.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.view.TitleBarView;

/**
 * <strong>功能：</strong>关于页面
 */
public class AboutActivity extends ExitAnimActivity {
	private TextView versionText;
	private TextView contentText;
	private TitleBarView titleBar; // 标题栏

	/**
	 * 初始化
	 */

	private void initViews() {
		this.titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		versionText = (TextView) findViewById(R.id.txt_version);
		contentText = (TextView) findViewById(R.id.txt_content);
		// Version line shows the app version name from Application, appended after the resource text.
		versionText.setText(this.getString(R.string.activity_about_body)
				+ Application.versionName);
		// The eight leading spaces indent the first line of the content paragraph.
		contentText.setText("        "
				+ this.getString(R.string.activity_about_content));
		initTitleBar();
	}

	private void initTitleBar() {
		titleBar.setTitle(getString(R.string.activity_about_title));
		titleBar.showBackButton();
	}

	/**
	 * 继承的生命周期函数
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initViews, because every findViewById there needs it.
		setContentView(R.layout.activity_about);
		initViews();
	}

}
