/*
 * Displays a locally generated HTML report in a WebView and offers an upload button. onCreate
 * inflates the layout, then initViews finds the views, turns on built-in zoom and wide viewport,
 * and binds the listeners. Only after that does loadExtras read content and amount from the intent
 * and load the file at Application.reportTmpHtmlPath, because it needs webView to be found
 * already. upload shows a loading dialog and runs ReportPreviewUploadTask on a new thread, and
 * showUploadResult dismisses that dialog and toasts the result text.
 */
package com.quavalia.etoou.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.io.File;

public class ReportPreviewActivity extends ExitAnimActivity {

    // region views
    private TitleBarView titleBar;
    private WebView webView;
    private Button uploadButton;
    // endregion

    // region vars
    String amount;
    String content;
    // endregion

    // region handler
    Handler handler = new ReportPreviewHandler(this);
    // endregion

    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.activity_report_preview_title));
        webView = (WebView) findViewById(R.id.webview);
        uploadButton = (Button) findViewById(R.id.btn_upload);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        // Starts the page at 100 percent scale; the built-in zoom controls enabled above let the
        // user change it.
        webView.setInitialScale(100);
        bindListeners();
    }

    final void showUploadResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        // Status "100" and any other status both toast result.getInfo(), so the user sees the
        // server's own text either way.
        if (result.getStatus().equals("100")) {
            ToastUtil.showShort(ReportPreviewActivity.this, result.getInfo());
        } else {
            ToastUtil.showShort(ReportPreviewActivity.this, result.getInfo());
        }
    }

    private void loadExtras() {
        Bundle bundle = this.getIntent().getExtras();
        content = bundle.getString(getString(R.string.intent_key_content));
        amount = bundle.getString(getString(R.string.intent_key_amount));
        webView.loadUrl(Uri.fromFile(new File(Application.reportTmpHtmlPath)).toString());
    }

    private void bindListeners() {
        uploadButton.setOnClickListener(new ReportPreviewClickListener(this));
        titleBar.showBackButton();
    }

    final void upload() {
        LoadingDialogUtil.show(ReportPreviewActivity.this, getString(R.string.process_upload_wait));
        // The loading dialog shown above stays up until showUploadResult dismisses it.
        new Thread(new ReportPreviewUploadTask(this)).start();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportaccount_preview);
        initViews();
        loadExtras();
    }

}
