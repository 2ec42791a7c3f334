/*
 * Shows the roll lists available for import and marks the one currently imported. The lists are
 * read either from the local database or from the network, depending on Application.useLocalData.
 * Loading runs on background threads while a checking view is visible. Results arrive through
 * onLoadResult (a plain list) or onImportResult (a status-wrapped list); each hides the checking
 * view and builds a new adapter. confirmImport asks before importRollCall starts a download
 * thread, and onImported or onSaveResult dismisses the progress dialog and re-marks rollCallId.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.ImportRollcallAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.LoadingView;
import com.quavalia.etoou.view.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 *@ClassName:ImportRollCallActivity.java
 *@Description:导入花名册配置功能界面
 */
public class ImportRollCallActivity extends ExitAnimActivity {
	private TitleBarView titleBar;

	private LoadingView loadingView;

	ArrayList<ImportRollListBean> rollCalls;

	private Button refreshButton;

	private ListView listView;

	private ImportRollcallAdapter adapter;

	private View checkingView;

	String companyId;

	/**
	 * Id of the roll list currently imported for this guide. Each adapter marks it as selected, so
	 * it must be set before any adapter is built.
	 */
	public String rollCallId;

	Handler handler = new ImportRollCallHandler(this);

	final void loadOrRefresh() {
		if (Application.useLocalData)
			fetchFromLocal();
		else
			fetchFromNetwork();
	}

	void confirmImport(final int index) {
		DialogUtils.showMessageDialog(this, getString(R.string.prompt), getString(R.string.warning_sure_import_list), new ImportRollCallSelectConfirmListener(this, index));
	}

	void importRollCall(ImportRollListBean item) {
		LoadingDialogUtil.show(this, getString(R.string.process_import_rollcall_wait));
		new Thread(new ImportRollCallDownloadTask(this, item)).start();
	}

	void onImportResult(RequestResultBean result) {
		checkingView.setVisibility(View.GONE);
		// Status "100" is the success code; any other status shows the error view and the server's
		// message.
		if (result.getStatus().equals("100")) {
			rollCalls = ((ArrayList) result.getObject());
			adapter = new ImportRollcallAdapter(this, rollCalls);
			adapter.setSelectedId(rollCallId);
			listView.setAdapter(adapter);
		} else {
			loadingView.showError();
			ToastUtil.showShort(this, result.getInfo());
		}
	}

	void onLoadResult(Object result) {
		checkingView.setVisibility(View.GONE);
		rollCalls = ((ArrayList) result);
		// An empty list is treated the same as a failed load.
		if (rollCalls.size() > 0) {
			adapter = new ImportRollcallAdapter(this, rollCalls);
			adapter.setSelectedId(rollCallId);
			listView.setAdapter(adapter);
		} else {
			loadingView.showError();
			ToastUtil.showShort(this, getString(R.string.exception_getdata));
		}
	}

	void onImported(ArrayList members) {
		LoadingDialogUtil.dismiss();
		if (members.size() > 0) {
			ToastUtil.showShort(this, getString(R.string.try_import_sucess));
			// The adapter is given rollCallId again and redrawn, so the marked row follows the
			// field's current value.
			adapter.setSelectedId(rollCallId);
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.showShort(this, getString(R.string.exception_getdata));
		}
	}

	private void initViews() {
		titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
		titleBar.setTitle(getString(R.string.activity_import_title));
		loadingView = (LoadingView) findViewById(R.id.view_loading);
		checkingView = findViewById(R.id.activity_import_view_checking);
		refreshButton = (Button) findViewById(R.id.activity_import_btn_refresh);
		listView = (ListView) findViewById(R.id.activity_import_listview);
		bindListeners();
	}

	void exportHtml(ImportRollListBean item) {
		FileOutputStream fileOutputStream = null;
		String journey = item.getJourney();
		if (TextUtils.isEmpty(journey)) {
			journey = "";
		}
		try {
			// An existing file is deleted and recreated empty; a missing file is created by the
			// stream below.
			File file = new File(Application.journeyTmpHtmlPath);
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			}
			fileOutputStream = new FileOutputStream(file);
			// The journey text is wrapped in a minimal page whose meta tag declares UTF-8; every
			// part is written with the platform default charset.
			String str = "<html><meta http-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"><body>";
			fileOutputStream.write(str.getBytes());
			// Backslashes are stripped before writing, so text such as \"a\" is written as "a".
			journey = journey.replace("\\", "");
			fileOutputStream.write(journey.getBytes());
			str = "</body></html>";
			fileOutputStream.write(str.getBytes());

			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fileOutputStream != null)
					fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	void onSaveResult(RequestResultBean result) {
		LoadingDialogUtil.dismiss();
		if (result.getStatus().equals("100")) {
			adapter.setSelectedId(rollCallId);
			adapter.notifyDataSetChanged();
		}
		ToastUtil.showShort(this, result.getInfo());
	}

	private void bindListeners() {
		titleBar.showBackButton();
		refreshButton.setOnClickListener(new ImportRollCallStartClickListener(this));
		loadingView.setRefreshButton(new ImportRollCallRetryClickListener(this));
		listView.setOnItemClickListener(new ImportRollCallItemClickListener(this));
	}

	private void fetchFromNetwork() {
		checkingView.setVisibility(View.VISIBLE);
		loadingView.hide();
		new Thread(new ImportRollCallLoadTask(this)).start();
	}

	private void fetchFromLocal() {
		checkingView.setVisibility(View.VISIBLE);
		loadingView.hide();
		new Thread(new ImportRollCallLocalLoadTask(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_importrollcall);
		// Both lookups run before the list loads, so the adapters built in the result callbacks
		// can mark the current import.
		Application.importedRouteIds = DatabaseOps.getImportedRouteIds(Application.guideId);
		rollCallId = DatabaseOps.getCurrentImport(Application.guideId);
		initViews();
		loadOrRefresh();
	}
}
