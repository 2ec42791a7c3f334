/*
 * Shows the details of one ticket order with a QR code, and can cancel the order when the caller
 * allows it. onCreate reads the order ids and the cancel flag from the intent, then initViews
 * binds the views, hides the button row if cancelling is not allowed, wires listeners, and starts
 * OrderTicketInfoDetailLoader on a thread under a loading dialog. showInfo fills the fields and
 * draws the QR code from the loaded bean and Application.currentGuide. A cancel goes through
 * submitCancel and OrderTicketCancelTask, and onCancelResult closes the screen with result code 1
 * on success.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.OrderTicketInfoBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.qrcode.encode.QrCodeEncoder;

import java.io.UnsupportedEncodingException;

public class OrderTicketInfoActivity extends ExitAnimActivity {

	/**
	 * Created during construction, so it exists before readIntent and before either background
	 * task starts.
	 */
	Handler handler = new OrderTicketInfoHandler(OrderTicketInfoActivity.this);
	
	/**
	 * id, relationId and consumeId are package-visible and come from the intent extras.
	 * getStringExtra leaves each one null when its extra is absent.
	 */
	String id;
	String relationId;
	String consumeId;
	/**
	 * Decides in initViews whether the cancel button row may stay visible. It is false when the
	 * extra is missing.
	 */
	private boolean cancelOrder;
	TicketService service;
	private TitleBarView titleBar;
	private TextView name;
	private TextView orderNumber;
	private TextView orderTime;
	private TextView arrivedTime;
	private TextView members;
	private TextView interval;
	private TextView settlement;
	private ImageView codeImage;
	private Button cancelButton;
	private LinearLayout buttonLayout;
	
	/**
	 * Joins formatted lines in a fixed order: guide name, guide number, company, time interval,
	 * members, status and order number. Unlike the text fields, the code does not include the
	 * order time or the arrival time.
	 */
	private Bitmap createQrCode(OrderTicketInfoBean info)
			throws WriterException, UnsupportedEncodingException{
		// The size is 300 dp converted to pixels for this screen, so the code keeps the same
		// physical size on different densities.
		int width = DensityUtil.dip2px(OrderTicketInfoActivity.this, 300.0F);
		StringBuffer buffer = new StringBuffer();
		//导游姓名
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_guide_name), 
				Application.currentGuide.getRealName()
			)
		);
		//导游编号
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_guide_no), 
				Application.currentGuide.getGuideNum()
			)
		);
		//导游公司
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_company_name), 
				Application.currentGuide.getCompanyName()
			)
		);
		//时间段
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_interval), 
				info.getInterval()
			)
		);
		//参观人
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_order_members), 
				info.getMembers()
			)
		);
		//状态
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_status), 
				info.getStatus()
			)
		);
		//订单号
		buffer.append(
			String.format(
				getString(R.string.order_ticket_info_order_number), 
				info.getOrderNumber()
			)
		);
		// The same width is passed for both sides, so the bitmap is square.
		return QrCodeEncoder.createBitmap(
			buffer.toString(), 
			width, width
		);
	}
	
	private void readIntent(){
		Intent intent = getIntent();
		id = intent.getStringExtra(getString(R.string.intent_key_id));
		relationId = intent.getStringExtra(getString(R.string.intent_key_relation_id));
		consumeId = intent.getStringExtra(getString(R.string.intent_key_consume_id));	
		// Defaults to false, so the cancel row is hidden unless the caller asks for it.
		cancelOrder = intent.getBooleanExtra(
			getString(R.string.intent_key_cancel_order), 
			false
		);
	}
	
	/**
	 * The dialog is dismissed first. Only status "100" changes the screen; any other status leaves
	 * it as it was with no toast.
	 */
	void showInfo(RequestResultBean result){
		LoadingDialogUtil.dismiss();
		if("100".equals(result.getStatus())){
			OrderTicketInfoBean info = (OrderTicketInfoBean)result.getObject();
			name.setText(info.getName());
			orderNumber.setText(info.getOrderNumber());
			orderTime.setText(info.getOrderTime());
			arrivedTime.setText(info.getArrivedTime());
			members.setText(info.getMembers());
			interval.setText(info.getInterval());
			settlement.setText(info.getSettlement());
			// The text fields are already set when encoding runs, so they still show if it fails.
			// An encoding exception only prints a stack trace.
			try {
				codeImage.setImageBitmap(
					createQrCode(info)
				);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void initViews(){
		service = new TicketService();
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_ticket_info_title));
		name = (TextView)findViewById(R.id.txt_name);
		orderNumber = (TextView)findViewById(R.id.txt_order_number);
		orderTime = (TextView)findViewById(R.id.txt_order_time);
		arrivedTime = (TextView)findViewById(R.id.txt_arrived_time);
		members = (TextView)findViewById(R.id.txt_members);
		interval = (TextView)findViewById(R.id.txt_interval);
		settlement = (TextView)findViewById(R.id.txt_settlement);
		codeImage = (ImageView)findViewById(R.id.img_code);
		cancelButton = (Button)findViewById(R.id.btn_cancel_order);
		buttonLayout = (LinearLayout)findViewById(R.id.linear_button);
		
		// The row is hidden only when cancelling is not allowed and the row is currently visible.
		// When cancelling is allowed, the visibility from the layout is kept.
		if(!cancelOrder && (View.VISIBLE == buttonLayout.getVisibility())){
			buttonLayout.setVisibility(View.GONE);
		}
		/* 设置事件监听 */
		setListeners();
		/* 加载信息 */
		loadInfo();
	}
	
	/**
	 * On success the server's info text is shown as a toast, result code 1 is set, and the screen
	 * closes with the exit animation. On failure the screen stays open.
	 */
	final void onCancelResult(RequestResultBean result){
		LoadingDialogUtil.dismiss();
		if("100".equals(result.getStatus())){
			ToastUtil.showShort(OrderTicketInfoActivity.this, result.getInfo());
			// OrderSearchActivity reloads its ticket orders when it receives result code 1 for
			// request code 1.
			setResult(1);
			finish();
			// Called right after finish, so these animations replace the default close transition.
			overridePendingTransition(
				R.anim.exit_enter,
				R.anim.exit_exit
			);
		}
		else{
			ToastUtil.showShort(
				OrderTicketInfoActivity.this,
				getString(R.string.toast_cancel_fail)
			);
		}
	}
	
	private void setListeners(){
		/* 标题栏 */
		titleBar.showBackButton();
		/* 取消订单 */
		cancelButton.setOnClickListener(new OrderTicketCancelClickListener(OrderTicketInfoActivity.this));
	}
	
	private void loadInfo(){
		LoadingDialogUtil.show(
			OrderTicketInfoActivity.this, 
			getString(R.string.process_loading_wait)
		);
		// The loader runs off the main thread, and the loading dialog is dismissed in showInfo.
		new Thread(new OrderTicketInfoDetailLoader(OrderTicketInfoActivity.this)).start();
	}
	
	final void submitCancel(){
		LoadingDialogUtil.show(
			OrderTicketInfoActivity.this, 
			getString(R.string.process_upload_wait)
		);
		// Shows an upload message instead of a loading message; onCancelResult dismisses it.
		new Thread(new OrderTicketCancelTask(OrderTicketInfoActivity.this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_ticket_info);
		readIntent();
		// Runs after readIntent, because initViews reads cancelOrder to decide whether the button
		// row is visible.
		initViews();
	}

}
