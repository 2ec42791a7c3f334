/*
 * Drives the camera flash as a torch from an on/off check box. Turning on opens the camera if
 * needed, sets torch flash mode and starts the preview; turning off stops the preview and releases
 * the camera. The camera field is the shared state and is null whenever no camera is held.
 */
package com.quavalia.etoou.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.view.TitleBarView;

/**
 *@ClassName:FlashlightActivity.java
 *@Description:手电筒功能界面
 */
public class FlashlightActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	private CheckBox switchBox;

	ImageView flashlightImage;

	Camera camera;

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.flashlight_title));
		flashlightImage = (ImageView) findViewById(R.id.img_flashlight_top);
		switchBox = (CheckBox) findViewById(R.id.check_on_off);
		bindListeners();
	}

	private void bindListeners() {
		titleBar.showBackButton();
		switchBox.setOnCheckedChangeListener(new FlashlightCheckListener(this));
	}

	final void turnOn() {
		// Reuses a camera that is already open, so turning on twice does not open a second one.
		if (camera == null) {
			camera = Camera.open();
		}
		Camera.Parameters parameters = camera.getParameters();
		parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(parameters);
		camera.startPreview();
	}

	final void turnOff() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			// Clearing the field lets the next turnOn open a fresh camera and makes a repeated
			// turnOff do nothing.
			camera = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashlight);
		initViews();
	}

	@Override
	protected void onDestroy() {
		// Leaving the screen frees the camera, so the torch goes off and other apps can open it.
		turnOff();
		super.onDestroy();
	}
}
