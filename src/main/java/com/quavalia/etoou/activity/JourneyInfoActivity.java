/*
 * Shows the details of the current roll list's route: a title bar with a back button, a zoomable
 * web view, the route id as text, and a QR code that encodes that id. onCreate builds the views
 * first. It then calls loadData, which shows a loading dialog and runs JourneyInfoLoadTask on a
 * new thread with this activity. Both the text and the QR code read Application.currentRollList,
 * so it must be set before this screen opens.
 */
package com.quavalia.etoou.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.qrcode.encode.QrCodeEncoder;

import java.io.UnsupportedEncodingException;

/**
 * 行程资料详细信息界面
 */
public class JourneyInfoActivity extends ExitAnimActivity {
	Handler handler = new JourneyInfoHandler(JourneyInfoActivity.this);
	WebView webContent;
	private TitleBarView titleBar;
	private TextView routeNumText;
	private ImageView codeImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_journey_info);
		initViews();
		loadData();
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title);
		titleBar.showBackButton();
		titleBar.setTitle(getString(R.string.tab_trip_item_info));
		webContent = (WebView) findViewById(R.id.web_content);
		webContent.getSettings().setBuiltInZoomControls(true);
		webContent.getSettings().setUseWideViewPort(true);
		// Initial scale 100 starts the page at 100 percent; the wide viewport and built-in zoom
		// let the user zoom from there.
		webContent.setInitialScale(100);
		routeNumText = (TextView) findViewById(R.id.activity_info_txt_route_num);
		routeNumText.setText(getString(R.string.activity_info_route_num)
				+ Application.currentRollList.getRouteId());
		codeImage = (ImageView) findViewById(R.id.img_code);
		try {
			// If encoding throws, the stack trace is printed and the image view keeps what its
			// layout gives it; the click listener is still bound.
			codeImage.setImageBitmap(createQrCode());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (WriterException e) {
			e.printStackTrace();
		}
		bindListeners();
	}

	private void bindListeners() {
		codeImage.setOnClickListener(new JourneyInfoCodeClickListener(JourneyInfoActivity.this));
	}

	private void loadData() {
		LoadingDialogUtil.show(JourneyInfoActivity.this,
				getString(R.string.process_loading_wait));
		new Thread(new JourneyInfoLoadTask(JourneyInfoActivity.this)).start();
	}

	private Bitmap createQrCode() throws WriterException, UnsupportedEncodingException {
		// 300 dp is converted to pixels for this screen's density and used for both width and
		// height, giving a square code.
		int qrCodeSize = DensityUtil.dip2px(JourneyInfoActivity.this, 300.0F);

		// An empty route id is replaced by a single space, so the encoder always gets a non-empty
		// string.
		String content = !Application.currentRollList.getRouteId().equals("") ? Application.currentRollList
				.getRouteId() : " ";

		return QrCodeEncoder.createBitmap(content, qrCodeSize, qrCodeSize);
	}
}
