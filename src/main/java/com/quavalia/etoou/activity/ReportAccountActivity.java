/*
 * Lets a guide edit the report accounts stored in the local database, which are spread over pager
 * pages, then save or preview them. initViews finds the buttons and pager, starts
 * ReportAccountInitTask on a background thread behind a loading dialog, and binds listeners.
 * categorizeAccounts reads all accounts from DatabaseOps.getReportAccounts, files each one by its
 * numeric data type and sends message 41 to the handler; fillPages then pushes those lists into
 * the pages. initPages and fillPages rely on tabButtons, views and the five page fields being
 * assigned before they run. A first back-key press leaves at once when no page has changes and
 * otherwise offers save or discard.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.FoundationView;
import com.quavalia.etoou.view.HotelReportView;
import com.quavalia.etoou.view.OtherAccountView;
import com.quavalia.etoou.view.ReportAccountListView;
import com.quavalia.etoou.view.RestaurantTabView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.Iterator;

public class ReportAccountActivity extends ExitAnimActivity {
    /**
     * 定义控件
     */
    private TitleBarView titleBar;
    Button addButton;
    private Button saveButton;
    private Button uploadButton;
    CustomViewPager viewPager;
    /**
     * initPages hands these two lists straight to the pager, so they must be filled, in matching
     * order, before it runs.
     */
    ArrayList tabButtons;
    ArrayList views;

    /**
     * fillPages, hasChanges and saveChanges dereference these five pages, so all must be non-null
     * by then.
     */
    FoundationView foundationPage;
    ReportAccountListView scenicPage;
    HotelReportView lodgingPage;
    OtherAccountView otherPage;
    RestaurantTabView restaurantPage;

    private ArrayList allItems;
    private ArrayList driverList = new ArrayList();
    private ArrayList guideList = new ArrayList();
    /**
     * Holds the type 3 account; if several exist, the last one in database order wins, and it
     * stays null if there is none.
     */
    private ReportAccountBean foundationPerson;
    private ArrayList hotelList = new ArrayList();
    private ArrayList scenicList = new ArrayList();
    private ArrayList lodgingList = new ArrayList();
    private ArrayList restaurantList = new ArrayList();
    private ArrayList otherList = new ArrayList();
    Handler handler = new ReportAccountHandler(this);

    /**
     * handlePreviewResult passes content and amount as extras to ReportPreviewActivity, so both
     * should be set before a successful preview result arrives.
     */
    String content;
    String amount;

    /**
     * 根据ID找到所有的控件，并设置控件的操作
     */
    private void initViews() {
        titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
        titleBar.setTitle(getString(R.string.activity_report_account_title));
        addButton = (Button) findViewById(R.id.btn_add);
        saveButton = (Button) findViewById(R.id.btn_save);
        uploadButton = (Button) findViewById(R.id.btn_upload);

        viewPager = (CustomViewPager) findViewById(R.id.view_custom_viewpager);

        // Data loading starts before listeners are bound, so the buttons are wired while the
        // loader thread is already running.
        loadData();
        bindListeners();
    }

    /**
     * 预览上传结果
     */
    void handlePreviewResult(RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        // equals is called on the status, so a null status throws here.
        if (result.getStatus().equals("100")) {
            Intent intent = new Intent();
            intent.setClass(ReportAccountActivity.this,
                    ReportPreviewActivity.class);
            intent.putExtra(getString(R.string.intent_key_content), content);
            intent.putExtra(getString(R.string.intent_key_amount), amount);
            startActivity(intent);
        } else {
            ToastUtil.showShort(ReportAccountActivity.this, result.getInfo());
        }
    }

    /**
     * 直接退出或者保存再退出
     */
    void confirmLeave(boolean exit) {
        // The same exit flag goes to both the save and the discard listener, so either choice can
        // know whether to leave afterwards.
        DialogUtils.showTwoChoiceDialog(ReportAccountActivity.this, getString(R.string.prompt),
                getString(R.string.warning_data_not_save), getString(R.string.save), new ReportAccountSaveDialogListener(this, exit),
                getString(R.string.dont_save), new ReportAccountDiscardDialogListener(this, exit));
    }

    /**
     * 加载数据
     */
    private void loadData() {
        LoadingDialogUtil.show(this, getString(R.string.process_default_wait));
        new Thread(new ReportAccountInitTask(this)).start();
    }

    /**
     * 初始化Page
     */
    final void initPages() {
        viewPager.setTabButtons(tabButtons);
        viewPager.setViews(views);
        viewPager.setCurrentItem(0);
        viewPager.setCurrentTab(0);
    }

    private void bindListeners() {
        titleBar.setBackButton(new ReportAccountBackClickListener(this));
        ReportAccountToolbarListener clickListener = new ReportAccountToolbarListener(this);
        addButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        uploadButton.setOnClickListener(clickListener);
        viewPager.setOnPageChangeListener(new ReportAccountTabListener(this));
    }

    /**
     * 分析账单对象
     */
    final void categorizeAccounts() {
        // The lists are appended to and never cleared here, so each call adds to whatever earlier
        // calls put in.
        allItems = DatabaseOps.getReportAccounts();
        ReportAccountBean account;
        for (Iterator it = allItems.iterator(); it.hasNext(); ) {
            account = (ReportAccountBean) it.next();
            // The data type must parse as an integer, or NumberFormatException is thrown. For
            // example, "5" goes to lodgingList, while a value outside 0 to 7 matches no case and
            // the account is dropped.
            switch (Integer.parseInt(account.getDataType())) {
                case 0:
                    hotelList.add(account);
                    break;
                case 1:
                    driverList.add(account);
                    break;
                case 2:
                    guideList.add(account);
                    break;
                case 3:
                    foundationPerson = account;
                    break;
                case 4:
                    scenicList.add(account);
                    break;
                case 5:
                    lodgingList.add(account);
                    break;
                case 6:
                    restaurantList.add(account);
                    break;
                case 7:
                    otherList.add(account);
                    break;
            }
        }
        // Message 41 is sent only after the loop, so the handler sees every list complete.
        MessageSender.send(handler, 41);
    }

    /**
     * 填充数据
     */
    final void fillPages() {
        // The foundation page is initialised with this activity before any of its setters run.
        LoadingDialogUtil.dismiss();
        //初始化并填充Page
        foundationPage.initView(this);
        foundationPage.setFoundationPerson(foundationPerson);
        foundationPage.setFoundationDrivers(driverList);
        foundationPage.setFoundationGuides(guideList);
        foundationPage.setFoundationHotels(hotelList);

        scenicPage.setReportAccountList(scenicList);
        lodgingPage.setReportAccountList(lodgingList);
        restaurantPage.setReportAccountList(restaurantList);
        otherPage.setReportAccountList(otherList);
    }

    /**
     * 判断是否有Page改变
     */
    final boolean hasChanges() {
        // Evaluation stops at the first changed page, so the later flags are read only when the
        // earlier ones are false.
        return foundationPage.hasUnsavedChanges() || lodgingPage.modified || otherPage.dirty
                || restaurantPage.changed || scenicPage.changed;
    }

    /**
     * 保存修改的内容
     */
    final void saveChanges() {
        // Uses the same five checks as hasChanges. Each dirty page then saves itself in the fixed
        // order below, and clean pages are skipped.
        if (!foundationPage.hasUnsavedChanges() && !lodgingPage.modified &&
                !otherPage.dirty && !restaurantPage.changed && !scenicPage.changed) {//没有需要保存的账单，提示不用保存
            ToastUtil.showShort(ReportAccountActivity.this, getString(R.string.hint_report_account_not_change));
        } else {//有需要保存的account
            if (foundationPage.hasUnsavedChanges()) {
                foundationPage.saveFoundation();
            }
            if (lodgingPage.modified) {
                lodgingPage.saveReports();
            }
            if (otherPage.dirty) {
                otherPage.saveAccounts();
            }
            if (restaurantPage.changed) {
                restaurantPage.saveAll();
            }
            if (scenicPage.changed) {
                scenicPage.save();
            }
        }
    }


    /**
     * 预览
     */
    final void previewReport() {
        LoadingDialogUtil.show(this, getString(R.string.process_preview_report));
        new Thread(new ReportAccountSubmitTask(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reportaccount);
        initViews();
    }

    /**
     * 重写退出操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            // Only the first back press acts; the method returns false in every case and never
            // calls super.
            if (hasChanges()) {
                confirmLeave(true);
            } else {//导游员没有编辑任何内容，直接退出即可
                this.finish();
            }
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
