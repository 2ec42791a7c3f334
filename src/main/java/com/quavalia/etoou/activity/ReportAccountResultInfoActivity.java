/*
 * Reads the report id, company id and status id from the launching intent, then shows the
 * temporary HTML file in a WebView with zoom controls and a wide viewport. For status "2" it also
 * reveals the button area. The enter button gets a ReportAccountResultInfoClickListener.
 * uploadReport shows a loading dialog and runs ReportAccountResultInfoUploadTask on a new thread,
 * and handleUploadResult reports the outcome.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.ReportService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.io.File;

/**
 * Shows one report from the file at Application.reportAccountResultTmpHtmlPath and lets it be uploaded when its
 * status allows.
 */
public class ReportAccountResultInfoActivity extends ExitAnimActivity {
    /**
     * 定义控件
     */
    private TitleBarView titleBar;
    private WebView webView;
    private RelativeLayout buttonLayout;
    private Button enterButton;
    String reportId;
    private String statusId;
    String companyId;

    ReportService dataRepository;
    Handler handler = new ReportAccountResultInfoHandler(this);

    /**
     * 获取传入的参数
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        // All three extras are looked up by string-resource keys; a missing extra yields null. A
        // null statusId simply leaves the button area untouched, because "2".equals(null) is
        // false.
        reportId = intent.getStringExtra(getString(R.string.intent_key_id));
        companyId = intent.getStringExtra(getString(R.string.intent_key_company_id));
        statusId = intent.getStringExtra(getString(R.string.intent_key_status_id));
    }

    /**
     * 处理上传结果
     */
    final void handleUploadResult(RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {// 操作成功
            ToastUtil.showShort(ReportAccountResultInfoActivity.this,
                    result.getInfo());
            // Result code 3 is what ReportAccountResultActivity checks, together with request code
            // 3, to clear its list and reload from page one.
            setResult(3);
            finish();
            // Called after finish so this activity leaves with the exit_enter and exit_exit
            // animations.
            overridePendingTransition(R.anim.exit_enter, R.anim.exit_exit);
        } else {
            // On failure the generic load-error text is shown, not the server's info.
            ToastUtil.showShort(ReportAccountResultInfoActivity.this,
                    getString(R.string.toast_load_error));
        }
    }

    /**
     * 根据ID找到所有的控件，并设置控件的操作
     */
    private void initViews() {
        dataRepository = new ReportService();
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.report_account_result_title));
        webView = (WebView) findViewById(R.id.web_content);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        enterButton = (Button) findViewById(R.id.btn_enter);
        buttonLayout = (RelativeLayout) findViewById(R.id.relative_button);
        // The upload button is shown only for status "2".
        if ("2".equals(statusId)) {
            // Visibility is changed only when the area is gone or invisible.
            if (View.GONE == buttonLayout.getVisibility() || View.INVISIBLE == buttonLayout.getVisibility()) {
                buttonLayout.setVisibility(View.VISIBLE);
            }
        }
        File file = new File(Application.reportAccountResultTmpHtmlPath);
        // If the file is missing, nothing is loaded and the WebView stays blank without an error.
        if (file.exists()) {
            webView.loadUrl(Uri.fromFile(file).toString());
        }
        bindListeners();
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        titleBar.showBackButton();
        enterButton.setOnClickListener(new ReportAccountResultInfoClickListener(this));
    }

    /**
     * 上传报账单
     */
    final void uploadReport() {
        LoadingDialogUtil.show(this, getString(R.string.process_upload_wait));
        Thread thread = new Thread(new ReportAccountResultInfoUploadTask(this));
        thread.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_account_result_info);
        // Extras must be read before initViews, because initViews uses statusId to decide on the
        // button area.
        readIntentExtras();

        initViews();
    }
}
