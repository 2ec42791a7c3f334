/*
 * Uploads a photo taken with the camera or picked from the gallery. Clicks on photoButton go to
 * CloudClickListener, and showBottomDialog shows a BottomDialog across the full screen width at
 * the bottom. onActivityResult processes the chosen image with ImageUtil at Application.imageWidth
 * by Application.imageHeight, then sends message 37 to CloudHandler. startUpload runs
 * CloudUploadTask on a new thread behind a loading dialog; handleUploadResult dismisses that
 * dialog and toasts either success on status "100" or the mapped error text.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.CloudService;
import com.quavalia.etoou.util.ImageUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.BottomDialog;

public class CloudActivity extends ExitAnimActivity {

	private TitleBarView titleBar;
	private ImageButton photoButton;
	
	CloudService uploader;
	
	Handler handler = new CloudHandler(this);
	
	private void initViews() {
		
		uploader = new CloudService();
		
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		
		titleBar.showBackButton();
		titleBar.setTitle(getString(R.string.activity_cloud_title));
		photoButton = (ImageButton)findViewById(R.id.imgbtn_photo);
		
		bindListeners();
	}
	
	final void handleUploadResult(RequestResultBean result) {
		
		LoadingDialogUtil.dismiss();
		
		if("100".equals(result.getStatus())) {
			
			ToastUtil.showShort(this, getString(R.string.activity_cloud_success));
		} else {
			
			// On failure, the toast text is looked up in Application.errorMessages by the status
			// code.
			ToastUtil.showShort(this, 
				Application.errorMessages.get(result.getStatus()));
		}
	}
	
	final void showBottomDialog() {
		
		BottomDialog dialog = new BottomDialog(this);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		dialog.show();
		
		// The width is set after show(), to the display's full width in pixels, and written back
		// with setAttributes so the open dialog spans edge to edge.
		Display display = getWindowManager().getDefaultDisplay();
		
		WindowManager.LayoutParams params = dialog.getWindow().
			getAttributes();
		params.width = display.getWidth();
		
		dialog.getWindow().setAttributes(params);
	}
	
	private void bindListeners() {
		
		photoButton.setOnClickListener(new CloudClickListener(this));
	}
	
	final void startUpload() {
		
		LoadingDialogUtil.show(this, getString(R.string.process_upload_wait));
		
		new Thread(new CloudUploadTask(this)).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// 1000: camera capture, 1001: gallery pick
		if (1000 == requestCode 
				&& Activity.RESULT_OK == resultCode) {
			
			// The camera result is read from Application.tempImagePath rather than from the returned
			// intent.
			ImageUtil.processImage(Application.tempImagePath, 
				Application.imageWidth, Application.imageHeight);
			
			MessageSender.send(handler, 37);
		} else if (1001 == requestCode 
				&& Activity.RESULT_OK == resultCode) {
			
			// The gallery returns a content URI, which is turned into a file path by querying its
			// DATA column.
			Uri selectedImage = data.getData();

			Cursor cursor = getContentResolver().query(selectedImage, 
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			cursor.moveToFirst();
			
			// The file path is read from the DATA column asked for above. An empty cursor or
			// a null cursor would fail here.
			ImageUtil.processImage(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)), Application.imageWidth, 
				Application.imageHeight);
			
			MessageSender.send(handler, 37);
		}
		
		// super runs for every request and result code, including those this method ignores.
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_cloud);
		
		initViews();
	}
}
