package com.quavalia.etoou.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.qrcode.encode.QrCodeEncoder;

import java.io.UnsupportedEncodingException;

/**
 * Shows the current roll list's route id encoded as a 300dp square QR code.
 */
public class CodeActivity extends ExitAnimActivity {

	private TitleBarView titleBar;
	private ImageView codeImage;
	
	private void initViews() {
		
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.activity_code_title));
		
		codeImage = (ImageView)findViewById(R.id.img_code);
		
		// If encoding fails, the trace is printed and the image view is left empty.
		try {
			codeImage.setImageBitmap(generateCode());
		} catch (UnsupportedEncodingException e) {
		
			e.printStackTrace();
		} catch (com.google.zxing.WriterException e) {
	
			e.printStackTrace();
		}
		
		setupTitleBar();
	}
	
	private void setupTitleBar() {
		
		titleBar.showBackButton();
	}
	
	private Bitmap generateCode() throws com.google.zxing.WriterException, UnsupportedEncodingException {

		// The 300dp size is converted to pixels, so the code has the same physical size at any
		// screen density.
		int size = DensityUtil.dip2px(this, 300.0F);
		
		if(null != Application.currentRollList 
			&& !TextUtils.isEmpty(Application.currentRollList.getRouteId())) {
			
			return QrCodeEncoder.createBitmap(Application.currentRollList.getRouteId(), 
				size, size);
		} else {
			// With no roll list or an empty route id, the literal text "error" is encoded instead,
			// so an image is always shown.
			return QrCodeEncoder.createBitmap("error", size, size);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);

		initViews();
	}
}
