/*
 * A general-purpose dialog whose title, message, list, progress, custom area and button sections
 * are each made visible by a show or set method before the dialog is shown. Button and list taps
 * go through small listener classes that only forward to the caller's DialogClickListener with a
 * result code and optional data, so dismissing is left to that callback. Methods that share a view
 * overwrite each other: showButton1 and showCancelButton both drive button1, showButton2 and
 * showEnterButton both drive button2, and the three list methods share one ListView.
 */
package com.quavalia.etoou.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.DialogListAdapter;

import java.util.ArrayList;

/**
 * 自定义的通用的提示框
 */
public class CustomDialog extends Dialog{
    
    private Context context;
    
    private View buttonsView; // 按钮栏
    private View progressView; // 加载进度
    private View contentView;
    private LinearLayout customView; //线性布局  自定义视图
    private View titleView; // 标题栏
    
    private TextView titleText; // 标题的文本
    private TextView messageText; //显示消息的文本区
    private ListView listView; 
    private TextView progressText; //加载项的文本
    private EditText inputEdit;
    
    private Button button1; //取消
    private Button button2; // 确定
    private Button button3;
    private Button button4;
       
    /**
     * Called from the constructor after the theme is applied; every later method dereferences the
     * fields found here, so the layout has to contain all these ids.
     */
    protected void initView(Context context)
    {
        this.context = context;
        
        this.setContentView(R.layout.view_custom_dialog);
        
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        
        // 按钮 
        buttonsView = findViewById(R.id.custom_dialog_view_buttons);
        
        // 加载进度
        progressView = findViewById(R.id.custom_dialog_view_progress);
        
        // 自定义 custom 
        customView = (LinearLayout) findViewById(R.id.custom_dialog_view_custom);

        contentView = findViewById(R.id.view_custom_dialog_content);
        // 列表视图
        listView = (ListView) findViewById(R.id.custom_dialog_view_listview);
        
        // 标题 
        titleView = findViewById(R.id.custom_dialog_view_title);
        
        titleText = (TextView) findViewById(R.id.custom_dialog_txt_title);
        
        progressText = (TextView) findViewById(R.id.custom_dialog_txt_progress);
        
        messageText = (TextView) findViewById(R.id.custom_dialog_txt_message);

        // 输入框 
        inputEdit = (EditText) findViewById(R.id.custom_dialog_edit_input);
        
        button1 = (Button) findViewById(R.id.custom_dialog_btn_1);
        button2 = (Button) findViewById(R.id.custom_dialog_btn_2);
        button3 = (Button) findViewById(R.id.custom_dialog_btn_3);
        button4 = (Button) findViewById(R.id.custom_dialog_btn_4);
    }
    
    public CustomDialog(Context context)
    {
        super(context, R.style.dialog_style);
        
        initView(context);
    }
    
    public void setCustomView(int layout){
        
        // Inflating with a null parent drops the root's layout_* attributes, and each call appends
        // another view to customView rather than replacing the previous one.
        View inflatedView = LayoutInflater.from(context).inflate(layout, null);
        
        customView.setVisibility(View.VISIBLE);
        customView.addView(inflatedView);
    }
    
    /**
     * Overrides Dialog's window title without calling super, showing the layout's own title bar
     * instead.
     */
    @Override
    public void setTitle(CharSequence title)
    {
    	titleView.setVisibility(View.VISIBLE);
    	titleText.setText(title);
    }

    public void showMessage(String message)
    {
    	messageText.setVisibility(View.VISIBLE);
    	messageText.setText(message);
    }
    
    /**
     * Shares button2 with showButton2; whichever is called last sets the text and listener, and
     * both report R.id.custom_dialog_btn_2 as the result code.
     */
    public void showEnterButton(DialogClickListener callback){
        buttonsView.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText(R.string.enter);
        button2.setOnClickListener(new CustomDialogEnterListener(this, callback));	
    }

    /**
     * Clicks report R.id.custom_dialog_btn_1 with null data, the same code showCancelButton uses.
     */
    public void showButton1(String text, DialogClickListener callback)
    {
        buttonsView.setVisibility(View.VISIBLE);
        button1.setVisibility(View.VISIBLE);
        button1.setText(text);
        button1.setOnClickListener(new CustomDialogButton1Listener(this, callback));
    }

    public void showButton2(String text, DialogClickListener callback)
    {
    	buttonsView.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
        button2.setText(text);
        button2.setOnClickListener(new CustomDialogButton2Listener(this, callback));
    }

	/**
	 * The listener passes the tapped position as resultCode and list.get(position) as data, so the
	 * callback receives the element itself.
	 */
	public void showListItems(ArrayList list, int layout, DialogClickListener callback){
		listView.setVisibility(View.VISIBLE);
		DialogListAdapter adapter = new DialogListAdapter(context, list, layout);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this, callback, list));
	}
	
	/**
	 * Both array overloads report the position and array[position]; they differ only in whether
	 * the adapter is given a row layout.
	 */
	public void showArrayItems(String[] array, int layout, DialogClickListener callback){
		listView.setVisibility(View.VISIBLE);
		DialogListAdapter adapter = new DialogListAdapter(context, array, layout);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new IndexedStringArrayItemClickListener(this, callback, array));
	}
	
	public void showArrayItems(String[] array, DialogClickListener callback){
		listView.setVisibility(View.VISIBLE);
		DialogListAdapter adapter = new DialogListAdapter(context, array);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new StringArrayItemClickListener(this, callback, array));
	}

	/**
	 * Hides contentView, not the dialog, and no method here makes contentView visible again, so a
	 * dialog switched to progress stays that way.
	 */
	public void showProgress(String text)
    {
		progressView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
        progressText.setText(text);
    }
   
    /**
     * Shows button1 with the cancel string; the callback still receives R.id.custom_dialog_btn_1,
     * so it cannot tell this apart from showButton1.
     */
    public void showCancelButton(DialogClickListener callback)
    {
    	buttonsView.setVisibility(View.VISIBLE);
        button1.setVisibility(View.VISIBLE);
        button1.setText(R.string.cancel);
        button1.setOnClickListener(new CustomDialogCancelListener(this, callback));
    }
}
