/*
 * Message editor for the group SMS: it shows the recipients chosen in the member picker and sends
 * the typed text through a service. fillRecipients reads Application.selectedMembers, joins their
 * names into a read-only field, and copies the joined string into Application.recipientNames.
 * sendMessage checks both fields, puts the content in an intent and starts the MsmService action
 * in this package. It then logs the operation and closes the screen.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.LogUploader;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

/**
 * 群发短信的编辑界面
 */
public class MsmEditActivity extends ExitAnimActivity {
	private TitleBarView titleBar;
	private EditText nameEdit;
	EditText contentEdit;
	private Button sendButton;
	private Button cancelButton;
	private Button modeButton;
	TextView numberCountText;
	/**
	 * Character limit, shown in numberCountText when the screen starts; the text watcher bound
	 * below is built with this activity.
	 */
	int maxLength = 140;
	private StringBuffer nameBuffer = new StringBuffer();
	private ArrayList members = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_msmedit);
		initViews();
		fillRecipients();
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_msmedit_title));
		nameEdit = (EditText) findViewById(R.id.activity_msm__et_name);
		// A null key listener stops keyboard editing, so the recipient field holds only what
		// fillRecipients puts there.
		nameEdit.setKeyListener(null);
		contentEdit = (EditText) findViewById(R.id.activity_msm_et_content);
		sendButton = (Button) findViewById(R.id.activity_msm_btn_send);
		cancelButton = (Button) findViewById(R.id.activity_msm_btn_cancle);
		modeButton = (Button) findViewById(R.id.activity_msm_btn_mode);
		numberCountText = (TextView) findViewById(R.id.text_number);
		bindListeners();
	}

	private void bindListeners() {
		titleBar.showBackButton();
		titleBar.setRightImageButton(R.drawable.button_icon_add, new MsmEditMassMsmClickListener(MsmEditActivity.this));
		modeButton.setOnClickListener(new MsmEditSmsLibraryClickListener(MsmEditActivity.this));
		MsmEditButtonClickListener listener = new MsmEditButtonClickListener(
				MsmEditActivity.this);
		sendButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
		bindTextWatcher();
	}

	private void bindTextWatcher() {
		this.numberCountText.setText(String.valueOf(this.maxLength));
		this.contentEdit.addTextChangedListener(new MsmEditTextWatcher(MsmEditActivity.this));
	}

	private void fillRecipients() {
		this.members = Application.selectedMembers;
		for (MemberBean member : (ArrayList<MemberBean>) this.members)
			this.nameBuffer.append(member.getName()).append(
					getString(R.string.msg));
		// Each name is followed by the separator string, and then the buffer's final character is
		// dropped; that character is the end of the separator after the last name.
		Application.recipientNames = this.nameBuffer.deleteCharAt(
				this.nameBuffer.length() - 1).toString();
		this.nameEdit.setText(Application.recipientNames);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String content;
		switch (requestCode) {
		case 0:
			// Only request 0 answered with result code 1 is handled. A non-empty "message" extra
			// replaces the content, while an empty or missing one leaves it alone.
			if (resultCode == 1) {
				content = data.getStringExtra("message");
				if (!TextUtils.isEmpty(content))
					this.contentEdit.setText(content);
			}
		}
	}

	final void sendMessage() {
		String names = this.nameEdit.getText().toString().trim();
		String content = this.contentEdit.getText().toString().trim();
		// Recipients are checked before content, and only the first empty one is reported. Both
		// values are trimmed, so whitespace alone counts as empty.
		if ("".equals(names)) {
			ToastUtil.showLong(MsmEditActivity.this,
					getString(R.string.msm_please_input_phone));
		} else if ("".equals(content)) {
			ToastUtil.showLong(MsmEditActivity.this,
					getString(R.string.msm_please_input_context));
		} else {
			// The trimmed recipient string overwrites the global copy made in fillRecipients
			// before the service starts.
			Application.recipientNames = names;
			Intent intent = new Intent();
			intent.putExtra(getString(R.string.msm_content), content);
			intent.setAction("com.quavalia.etoou.service.MsmService");
			// Setting the package limits resolution of the action to this app.
			intent.setPackage(getPackageName());
			startService(intent);
			// Records an operation log entry with code 6 before the screen closes.
			new LogUploader(MsmEditActivity.this).saveOperLog(6);
			ToastUtil.showShort(MsmEditActivity.this,
					getString(R.string.msm_content_send));
			finish();
		}
	}

	final void finishEditing() {
		finish();
	}
}
