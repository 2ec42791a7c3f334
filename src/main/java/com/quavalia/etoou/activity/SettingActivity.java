/*
 * Settings screen that shows a fixed list of rows, each built from one icon in iconIds and the
 * name at the same index in the setting_array resource, with the app version on the third row.
 * onCreate looks up the views and binds listeners before building the rows, because the adapter is
 * set on the list found then. Row taps go to SettingItemClickListener; clearing the cache is a
 * confirm dialog followed by a background task under a loading dialog.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SettingAdapter;
import com.quavalia.etoou.model.SettingBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DeviceUtils;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;

/**
 * 设置界面
 */
public class SettingActivity extends ExitAnimActivity {

    // 界面组件
    private TitleBarView titleBar;
    private ListView listView;

    private SettingAdapter adapter;

    // 界面元素图标资源
    private int[] iconIds = new int[]{R.drawable.icon_setting_about, R.drawable.icon_setting_clear, R.drawable.icon_setting_update,
            R.drawable.icon_setting_history, R.drawable.icon_setting_upload_log, R.drawable.icon_setting_logout};
    // 设置界面元素集合
    ArrayList items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化系统设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // 初始化view
        this.initViews();
        // 初始化元素集合
        this.initItems();
    }

    /**
     * Must run before initItems, which sets the adapter on the listView looked up here.
     */
    private void initViews() {
        // 获取view
        titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
        titleBar.setTitle(getString(R.string.activity_setting_title));
        listView = (ListView) findViewById(R.id.listview);
        // 绑定事件
        this.bindListeners();
    }

    /**
     * 初始化元素集合
     */
    private void initItems() {
        // 初始化集合
        items = new ArrayList<SettingBean>();
        String[] itemNames = this.getResources().getStringArray(
                R.array.setting_array);

        // 第三项显示版本号
        for (int i = 0; i < iconIds.length; i++) {
            SettingBean bean = new SettingBean();
            bean.setName(itemNames[i]);
            bean.setIcon(iconIds[i]);
            // Only the row at index 2 gets a content string, the letter V followed by
            // DeviceUtils.getVersionName(); the other rows carry none.
            if (i == 2) {
                bean.setContent("V" + DeviceUtils.getVersionName());
            }
            items.add(bean);
        }
        // 绑定数据源
        adapter = new SettingAdapter(items);
        listView.setAdapter(adapter);
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        // 绑定back按钮事件
        titleBar.showBackButton();
        // 绑定每一item的点击事件
        listView.setOnItemClickListener(new SettingItemClickListener(this));
    }

    /**
     * 弹出清理缓存对话框
     */
    final void showClearCacheDialog() {
        // Only shows the prompt; any clearing is left to SettingClearCacheConfirmListener.
        DialogUtils.showMessageDialog(this, getString(R.string.activity_setting_clear_title), getString(R.string.activity_setting_clear_catch), new SettingClearCacheConfirmListener(this));
    }

    /**
     * 删除缓存
     */
    final void clearCache() {
        // The loading dialog is put up before the SettingClearCacheTask thread starts, so it is
        // already showing while that task runs.
        LoadingDialogUtil.show(this, getString(R.string.activity_setting_clear_cache_process));
        new Thread(new SettingClearCacheTask(this)).start();
    }

    final void clearUserData() {
        DatabaseOps.clearGuideData();
    }
}
