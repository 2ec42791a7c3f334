package com.quavalia.etoou.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.qrcode.encoder.QRCodeEncoder;

import java.io.UnsupportedEncodingException;

/**
 * Shows the current user's pinyin value encoded as a 300dp square QR code.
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
		} catch (com.a.a.e e) {
	
			e.printStackTrace();
		}
		
		setupTitleBar();
	}
	
	private void setupTitleBar() {
		
		titleBar.showBackButton();
	}
	
	private Bitmap generateCode() throws com.a.a.e, UnsupportedEncodingException {

		// The 300dp size is converted to pixels, so the code has the same physical size at any
		// screen density.
		int size = DensityUtil.dipToPx(this, 300.0F);
		
		if(null != Application.currentUser 
			&& !TextUtils.isEmpty(Application.currentUser.getPinyin())) {
			
			return QRCodeEncoder.encode(Application.currentUser.getPinyin(), 
				size, size);
		} else {
			// With no user or an empty pinyin value, the literal text "error" is encoded instead,
			// so an image is always shown.
			return QRCodeEncoder.encode("error", size, size);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_code);

		initViews();
	}
}
