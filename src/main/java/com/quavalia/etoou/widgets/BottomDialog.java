/*
 * Builds a dialog from the dialog_photo layout that closes on back or on a touch outside it, and
 * sends clicks on all three of its buttons to one PhotoPickerClickListener that is given this
 * dialog.
 */
package com.quavalia.etoou.widgets;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.quavalia.etoou.R;

public class BottomDialog extends Dialog {

	Context context;
	private Button cancelButton;
	private Button photoButton;
	private Button albumButton;

	public BottomDialog(Context context) {
		super(context, R.style.dialog_style);
		this.context = context;
		initView();
	}

	private void initView() {
		this.setContentView(R.layout.dialog_photo);
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);

		photoButton = (Button) findViewById(R.id.btn_photo);
		albumButton = (Button) findViewById(R.id.btn_photo_album);
		cancelButton = (Button) findViewById(R.id.btn_cancel);

		// Runs after the three lookups above, because bindListeners dereferences those button
		// fields.
		bindListeners();

	}

	private void bindListeners() {
		
		PhotoPickerClickListener listener = new PhotoPickerClickListener(this);
		photoButton.setOnClickListener(listener);
		albumButton.setOnClickListener(listener);
		cancelButton.setOnClickListener(listener);
	}

}
