/*
 * Shows the details of one restaurant order with a QR code, and can cancel the order when the
 * caller allows it. onCreate reads the order ids and the cancel flag from the intent, then
 * initViews binds the views, hides the button row if cancelling is not allowed, wires listeners,
 * and starts OrderRestaurantInfoDetailLoader on a thread under a loading dialog. showInfo fills
 * the fields and draws the QR code from the loaded bean and Application.currentGuide. A cancel
 * goes through submitCancel and OrderRestaurantCancelTask, and onCancelResult closes the screen
 * with result code 2 on success.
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
import com.quavalia.etoou.model.OrderRestaurantInfoBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DensityUtil;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.qrcode.encode.QrCodeEncoder;

import java.io.UnsupportedEncodingException;

public class OrderRestaurantInfoActivity extends ExitAnimActivity {

	/**
	 * Created during construction, so it exists before readIntent and before either background
	 * task starts.
	 */
	Handler handler = new OrderRestaurantInfoHandler(OrderRestaurantInfoActivity.this);
	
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
	private TextView adult;
	private TextView child;
	private TextView student;
	private TextView visitorOrigin;
	private TextView price;
	private TextView settlement;
	private ImageView codeImage;
	private Button cancelButton;
	private LinearLayout buttonLayout;
	
	/**
	 * Joins formatted lines in a fixed order: guide name, guide number, company, total people,
	 * order time, status and order number. The guide values come from Application.currentGuide, so
	 * a current guide must be set before showInfo succeeds.
	 */
	private Bitmap createQrCode(OrderRestaurantInfoBean info)
			throws WriterException, UnsupportedEncodingException{
		// The size is 300 dp converted to pixels for this screen, so the code keeps the same
		// physical size on different densities.
		int width = DensityUtil.dip2px(OrderRestaurantInfoActivity.this, 300.0F);
		StringBuffer buffer = new StringBuffer();
		//导游姓名
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_guide_name), 
				Application.currentGuide.getRealName()
			)
		);
		//导游编号
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_guide_no), 
				Application.currentGuide.getGuideNum()
			)
		);
		//导游公司
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_company_name), 
				Application.currentGuide.getCompanyName()
			)
		);
		//总人数
		String total = String.valueOf(
			Integer.valueOf(info.getAdult())+Integer.valueOf(info.getChild())+Integer.valueOf(info.getStudent())
		);
		// total is the sum of the adult, child and student counts, each parsed as an integer; for
		// example "2", "1" and "0" give "3". Each count must parse as an integer for the sum to be
		// built.
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_order_members), 
				total
			)
		);
		//订单时间
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_time), 
				info.getOrderTime()
			)
		);
		//状态
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_status), 
				info.getStatus()
			)
		);
		//订单号
		buffer.append(
			String.format(
				getString(R.string.order_restaurant_info_order_number), 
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
	 * The dialog is dismissed before the status check, so it closes on success and on failure. The
	 * text fields are filled before the QR code is made, so they still show if encoding fails.
	 */
	void showInfo(RequestResultBean result){
		LoadingDialogUtil.dismiss();
		if("100".equals(result.getStatus())){
			OrderRestaurantInfoBean info = (OrderRestaurantInfoBean)result.getObject();
			name.setText(info.getName());
			orderNumber.setText(info.getOrderNumber());
			orderTime.setText(info.getOrderTime());
			arrivedTime.setText(info.getArrivedTime());
			adult.setText(info.getAdult());
			child.setText(info.getChild());
			student.setText(info.getStudent());
			visitorOrigin.setText(info.getVisitorOrigin());
			price.setText(info.getPrice());
			settlement.setText(info.getSettlement());
			// An encoding exception only prints a stack trace, and the image view keeps whatever
			// it showed before.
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
		else{
			// On failure the fields and the image are left as they were and only a toast appears.
			ToastUtil.showShort(
				OrderRestaurantInfoActivity.this, 
				getString(R.string.toast_load_error)
			);
		}
	}
	
	private void initViews(){
		service = new TicketService();
		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.order_restaurant_info_title));
		name = (TextView)findViewById(R.id.txt_name);
		orderNumber = (TextView)findViewById(R.id.txt_order_number);
		orderTime = (TextView)findViewById(R.id.txt_order_time);
		arrivedTime = (TextView)findViewById(R.id.txt_arrived_time);
		adult = (TextView)findViewById(R.id.txt_adult);
		child = (TextView)findViewById(R.id.txt_child);
		student = (TextView)findViewById(R.id.txt_student);
		visitorOrigin = (TextView)findViewById(R.id.txt_fountain);
		price = (TextView)findViewById(R.id.txt_price);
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
	 * On success the server's info text is shown as a toast, result code 2 is set, and the screen
	 * closes with the exit animation. On failure the screen stays open.
	 */
	final void onCancelResult(RequestResultBean result){
		LoadingDialogUtil.dismiss();
		if("100".equals(result.getStatus())){
			ToastUtil.showShort(OrderRestaurantInfoActivity.this, result.getInfo());
			// OrderSearchActivity reloads its restaurant orders when it receives result code 2 for
			// request code 2.
			setResult(2);
			finish();
			// Called right after finish, so these animations replace the default close transition.
			overridePendingTransition(
				R.anim.exit_enter,
				R.anim.exit_exit
			);
		}
		else{
			ToastUtil.showShort(
				OrderRestaurantInfoActivity.this,
				getString(R.string.toast_cancel_fail)
			);
		}
	}
	
	private void setListeners(){
		/* 标题栏 */
		titleBar.showBackButton();
		/* 取消订单 */
		cancelButton.setOnClickListener(new OrderRestaurantCancelClickListener(OrderRestaurantInfoActivity.this));
	}
	
	private void loadInfo(){
		LoadingDialogUtil.show(
			OrderRestaurantInfoActivity.this, 
			getString(R.string.process_loading_wait)
		);
		// The loader runs off the main thread, and the loading dialog is dismissed in showInfo.
		new Thread(new OrderRestaurantInfoDetailLoader(OrderRestaurantInfoActivity.this)).start();
	}
	
	final void submitCancel(){
		LoadingDialogUtil.show(
			OrderRestaurantInfoActivity.this, 
			getString(R.string.process_upload_wait)
		);
		// Shows an upload message instead of a loading message; onCancelResult dismisses it.
		new Thread(new OrderRestaurantCancelTask(OrderRestaurantInfoActivity.this)).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_restaurant_info);
		readIntent();
		// Runs after readIntent, because initViews reads cancelOrder to decide whether the button
		// row is visible.
		initViews();
	}

}
