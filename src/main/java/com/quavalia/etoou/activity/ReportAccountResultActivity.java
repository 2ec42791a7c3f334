/*
 * Pages through report results from the server into a list. pageIndex starts at 1 and isLoading
 * marks a request in flight: loadNextPage sets the flag, shows a loading dialog and starts
 * ReportAccountResultLoadTask on a new thread, and handleLoadResult clears the flag, appends a
 * non-empty page and advances pageIndex. saveToFile writes a string to
 * Application.reportAccountResultTmpHtmlPath, the same file ReportAccountResultInfoActivity
 * displays. A returning activity with request code 3 and result code 3 empties the list and
 * reloads from page 1.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.ReportResultAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.ReportService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ReportAccountResultActivity extends ExitAnimActivity {
    /**
     * 定义控件
     */
    private TitleBarView titleBar;
    private ListView listView;
    private ReportResultAdapter adapter;

    ArrayList items;
    ReportService dataRepository;
    /**
     * The number of the next page to request; it advances only after a non-empty page arrives.
     */
    int pageIndex;
    /**
     * True from loadNextPage until handleLoadResult runs.
     */
    boolean isLoading;
    Handler handler = new ReportAccountResultHandler(this);

    /**
     * 根据ID找到所有的控件，并设置监听
     */
    private void initViews() {
        isLoading = false;
        pageIndex = 1;
        dataRepository = new ReportService();
        items = new ArrayList();
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.report_account_result_title));
        listView = (ListView) findViewById(R.id.list_report_aaccount_result);
        adapter = new ReportResultAdapter(items);
        // handleLoadResult and onActivityResult change the items list object and then call
        // notifyDataSetChanged, so that field must not be reassigned.
        listView.setAdapter(adapter);

        bindListeners();
        loadNextPage();
    }

    /**
     * 处理加载结果
     */
    void handleLoadResult(RequestResultBean result) {
        isLoading = false;
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {// 操作成功
            // This local list shadows the field; this.items below is the adapter's list. The
            // result object must be an ArrayList or the cast throws.
            ArrayList items = (ArrayList) result.getObject();
            if (items.size() > 0) {// 还有一个页数
                this.items.addAll(items);
                adapter.notifyDataSetChanged();
                pageIndex = pageIndex + 1;
            } else if (1 < pageIndex) {// 给出没有更多数据的提示
                ToastUtil
                        .showShort(ReportAccountResultActivity.this,
                                getString(R.string.toast_not_any_more_error));
            }
        } else {
            ToastUtil.showShort(ReportAccountResultActivity.this,
                    getString(R.string.toast_load_error));
        }
    }

    /**
     * 保存到文件
     */
    void saveToFile(String content) {
        FileOutputStream out = null;
        try {
            File file = new File(Application.reportAccountResultTmpHtmlPath);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            }
            out = new FileOutputStream(file);
            //反序列化后\可省略去掉
            content = content.replace("\\", "");
            // getBytes without an argument encodes with the platform default charset.
            out.write(content.getBytes());
            out.close();
            // Nulling the stream after a normal close keeps the finally block from closing it
            // again.
            out = null;

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 绑定事件监听
     */
    private void bindListeners() {
        titleBar.showBackButton();
        listView.setOnScrollListener(new ReportAccountResultScrollListener(this));
        listView.setOnItemClickListener(new ReportAccountResultItemClickListener(this));
    }

    /**
     * 加载下一页记录
     */
    final void loadNextPage() {
        isLoading = true;
        LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
        Thread thread = new Thread(new ReportAccountResultLoadTask(this));
        thread.start();
    }

    /**
     * 重写回调方法，处理报账详情返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 3 is what ReportAccountResultInfoActivity sets after a successful upload.
        // Clearing the list and resetting pageIndex to 1 before loadNextPage restarts paging from
        // the first page.
        if (3 == requestCode && 3 == resultCode) {
            items.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            loadNextPage();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_account_result);
        initViews();
    }
}
