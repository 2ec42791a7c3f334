/*
 * Screen for a library of SMS templates held in messages, where one template can be marked as
 * default and is remembered in private preferences by its text. Loading and deleting run on
 * background threads behind a loading dialog, which initAdapter and removeMessage dismiss when
 * they update the list. Adding and editing share one dialog layout, and each time such a dialog is
 * built editText and numberText are pointed at its views. The list uses single choice, taps and
 * long presses go to their own listeners, and the adapter receives the select listener and prefs.
 */
package com.quavalia.etoou.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.SmsLibraryAdapter;
import com.quavalia.etoou.interf.OnIndexListener;
import com.quavalia.etoou.model.ItemBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.PrefsHelper;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class SmsLibraryActivity extends ExitAnimActivity {

    private TitleBarView titleBar;
    private ListView listView;

    private Button confirmButton;

    EditText editText; // 编辑综合
    TextView numberText; // 用于显示剩余字数

    String chosenMessage;
    SmsLibraryAdapter adapter;
    /**
     * Maps each message's content to its list index as a decimal string; rebuilt whole by
     * buildIndexMap and trimmed by removeMessage.
     */
    HashMap indexMap;

    PrefsHelper prefs; // 本地文件管理

    int maxLength = 140; // 消息最大字数
    ArrayList messages = new ArrayList(); // 消息数据源
    /**
     * Position of the default message; restoreSelection moves it to the saved content's position
     * and otherwise keeps its current value, 0 at start.
     */
    int selectedIndex = 0;

    OnIndexListener listener = new SmsLibrarySelectListener(this);

    Handler handler = new SmsLibraryHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 初始化系统设置
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msglibrary);
        // 初始化view
        this.initViews();
        // 获取数据
        this.loadMessages();
    }

    /**
     * 初始化view视图
     */
    private void initViews() {
        // 获取view
        titleBar = (TitleBarView) findViewById(R.id.view_title_bar);
        titleBar.setTitle(getString(R.string.activity_msg_library_title));
        // 消息列表
        listView = (ListView) findViewById(R.id.activity_smslibrary_listview);
        // 确认按钮
        confirmButton = (Button) findViewById(R.id.btn_enter);
        // 获取本地配置
        prefs = PrefsHelper.getInstance(getString(R.string.spkey_file_msm), Context.MODE_PRIVATE);
        // 绑定事件
        this.bindListeners();
    }

    /**
     * 保存短信模块的默认项
     */
    void saveDefault(int position) {
        // Stores the message text rather than the position, so restoreSelection finds the default
        // again by matching content.
        prefs.putString(getString(R.string.spkey_value_msmdefault), ((ItemBean) messages.get(position)).getContent());
    }

    /**
     * 恢复默认
     */
    void restoreSelection(ArrayList messages) {
        String lastSelected = prefs.getString(getString(R.string.spkey_value_msmdefault), "");
        int size = messages.size();
        if (lastSelected != "") {
            // Scans every message; when several share the saved text the last matching index wins,
            // and with no match selectedIndex is not changed.
            for (int i = 0; i < size; ++i) {
                String content = ((ItemBean) messages.get(i)).getContent();
                if (lastSelected.equals(content)) {
                    selectedIndex = i;
                }
            }
        }
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // 单选按钮
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // 关闭按钮
        titleBar.setBackButton(new SmsLibraryCloseListener(this));
        // 添加按钮
        titleBar.setRightImageButton(R.drawable.button_icon_add, new SmsLibraryAddListener(this));
        // 保存设置
        confirmButton.setOnClickListener(new SmsLibraryConfirmListener(this));
        // 单击item可以保存默认项
        listView.setOnItemClickListener(new SmsLibraryItemClickListener(this));
        // 长按item可以对item进行编辑操作
        listView.setOnItemLongClickListener(new SmsLibraryItemLongClickListener(this));
    }

    /**
     * 显示编辑dialog
     */
    void showEditDialog(final int position) {
        // The editText and numberText fields are repointed at this new dialog's views, so later
        // code reading them works on the most recent dialog.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCustomView(R.layout.dialog_msmlibrary);
        dialog.setTitle(getString(R.string.dailog_msmlibrary_title));

        // 编辑综合
        editText = ((EditText) dialog
                .findViewById(R.id.dailog_msmlibrary_edit));
        // 用于显示剩余字数
        numberText = ((TextView) dialog.findViewById(R.id.text_msm_number));

        String content = ((ItemBean) messages.get(position)).getContent();
        editText.setText(content);

        // The confirm listener gets the original text and the position, so it knows which entry
        // was edited and what it said before.
        Button enterButton = (Button) dialog.findViewById(R.id.btn_enter);
        enterButton
                .setOnClickListener(new SmsLibraryEditConfirmListener(this, content, position, dialog));

        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new SmsLibraryCancelListener(this, dialog));

        dialog.show();
    }

    /**
     * Example: messages with contents A, B, C give A to "0", B to "1", C to "2"; a repeated
     * content keeps the index of its last occurrence.
     */
    void buildIndexMap(ArrayList messages) {
        indexMap = new HashMap();
        int size = messages.size();
        for (int i = 0; i < size; i++) {
            indexMap.put(((ItemBean) messages.get(i)).getContent(), i + "");
        }
    }

    /**
     * The loading dialog shown here is the one initAdapter dismisses.
     */
    private void loadMessages() {
        LoadingDialogUtil.show(this, "正在加载");
        new Thread(new SmsLibraryLoadTask(this)).start();
    }


    /**
     * Offers the options from smslibrary_oper_array for the given row; the chosen option and that
     * position go to SmsLibraryOptionSelectListener.
     */
    final void showOperationDialog(int position) {

        CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle(getString(R.string.activity_msg_library_edit_title));
        dialog.showArrayItems(getResources().getStringArray(R.array.smslibrary_oper_array),
                new SmsLibraryOptionSelectListener(this, position));
        dialog.show();
    }


    /**
     * Same dialog layout as editing but starts empty, with create and dismiss listeners in place
     * of edit confirm and cancel.
     */
    final void showAddDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.setCustomView(R.layout.dialog_msmlibrary);
        dialog.setTitle(getString(R.string.dailog_msmlibrary_title));

        // 编辑综合
        editText = ((EditText) dialog
                .findViewById(R.id.dailog_msmlibrary_edit));
        // 用于显示剩余字数
        numberText = ((TextView) dialog.findViewById(R.id.text_msm_number));

        Button enterButton = (Button) dialog.findViewById(R.id.btn_enter);
        enterButton.setOnClickListener(new SmsLibraryCreateListener(this, dialog));

        Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new SmsLibraryDismissListener(this, dialog));

        dialog.show();
    }

    /**
     * Shows a loading dialog and deletes on a background thread; removeMessage dismisses that same
     * loading dialog.
     */
    final void deleteMessage(int position) {
        LoadingDialogUtil.show(this, getString(R.string.activity_msg_library_edit_delete));
        new Thread(new SmsLibraryDeleteTask(this, position)).start();
    }

    final void initAdapter() {
        LoadingDialogUtil.dismiss();
        adapter = new SmsLibraryAdapter(this, messages, listener, prefs);
        listView.setAdapter(adapter);
    }

    /**
     * If the deleted message is the saved default, the saved default is reset to an empty string.
     * The content is read from messages before messages.remove, because after removal the position
     * points at the next item or past the end.
     */
    final void removeMessage(int position) {
        LoadingDialogUtil.dismiss();
        String current = prefs.getString(getString(R.string.spkey_value_msmdefault), "");
        if (current.equals(((ItemBean) messages.get(position)).getContent())) {
            prefs.putString(getString(R.string.spkey_value_msmdefault), "");
        }
        // 删除数据源中的数据
        indexMap.remove(((ItemBean) messages.get(position)).getContent());
        messages.remove(position);
        // 强制刷新适配器
        adapter.notifyDataSetChanged();
        ToastUtil.showShort(this, getString(R.string.dailog_msmlibrary_delete_sucess));
    }

    /**
     * Resets the counter text to maxLength, 140, and attaches an SmsLibraryTextWatcher to the
     * current editText; each call adds another watcher to whichever EditText editText points at
     * then.
     */
    final void updateCounter() {
        numberText.setText(String.valueOf(maxLength));
        // 绑定监听器
        editText.addTextChangedListener(new SmsLibraryTextWatcher(this));
    }

}
