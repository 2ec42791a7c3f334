/*
 * Shows one attraction's details and lets the user order tickets for it. onCreate reads the
 * attraction and ticket ids from the intent. initViews then binds the views and listeners and
 * calls loadDetail, which runs AttractionsLoader on a new thread behind a loading dialog.
 * handleDetailResult dismisses that dialog, fills the screen and stores the loaded TicketInfoBean
 * in attraction, which the order dialog needs. submitOrder validates the dialog's fields plus
 * intervalValue and getTicketValue, then starts AttractionsSubmitTask on a new thread; on success
 * handleOrderResult closes the dialog and clears those two values.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.IntervalBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.model.TicketInfoBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.StringUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.IntervalView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AttractionsActivity extends ExitAnimActivity {

	/**
	 * Both ids come from the starting intent; getStringExtra leaves either one null when its extra
	 * was not supplied.
	 */
	String attractionId;
	String ticketId;
	
	private TitleBarView titleBar;
	private TextView nameText;
	private TextView typeText;
	private TextView addressText;
	private Button ticketTelButton;
	private Button businessTelButton;
	private LinearLayout intervalLayout;
	private TextView infoText;
	private Button orderButton;

	private AttractionsClickListener clickListener;
	
	TicketService ticketService;
	TicketInfoBean attraction;
	CustomDialog orderDialog;
	CustomDialog timeDialog;
	
	/**
	 * Selections from the order dialog, which this class only ever resets to null. submitOrder
	 * refuses to send while either is empty, and handleOrderResult clears both after a successful
	 * order.
	 */
	String intervalValue;
	String getTicketValue;
	
	Handler handler = new AttractionsHandler(this);
	
	private void readIntentExtras() {
		
		Intent intent = getIntent();
		attractionId = intent.getStringExtra(getString(
			R.string.intent_key_id));
		ticketId = intent.getStringExtra(getString(
			R.string.intent_key_ticket_id));
	}
	
	void handleDetailResult(RequestResultBean result) {
		
		// The loading dialog opened by loadDetail is dismissed first, whatever status came back.
		LoadingDialogUtil.dismiss();
		
		// Status "100" fills the views; any other status leaves them as they were and shows the
		// load-error toast.
		if("100".equals(result.getStatus())) {
			
			attraction = (TicketInfoBean)result.getObject();
			
			nameText.setText(attraction.getName());
			typeText.setText(String.format(getString(R.string.attractions_type), 
				attraction.getType()));
			addressText.setText(attraction.getAddress());
			infoText.setText(String.format(getString(R.string.attractions_info), 
				attraction.getInfo()));
			
			ArrayList intervals = attraction.getIntervals();
			
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			// One IntervalView row is appended per interval, in list order, showing its time,
			// price and surplus; every row shares the same full-width, wrap-content layout params.
			for(int i = 0; i < intervals.size(); i++) {
				
				IntervalBean interval = (IntervalBean)(intervals.get(i));
				
				IntervalView view = new IntervalView(this);
				view.setValues(interval.getTime(), interval.getPrice(), 
					interval.getSurplus());
				
				intervalLayout.addView(view, layoutParams);
			}
			
			// Each phone button is shown with its number only when the number is non-empty.
			// INVISIBLE rather than GONE keeps the button's space in the layout.
			if(!TextUtils.isEmpty(attraction.getTicketTel())) {
				
				ticketTelButton.setVisibility(View.VISIBLE);
				ticketTelButton.setText(String.format(getString(R.string.attractions_ticket_tel), 
					attraction.getTicketTel()));
			} else {
				ticketTelButton.setVisibility(View.INVISIBLE);
			}
			if(!TextUtils.isEmpty(attraction.getBusinessTel())) {
				
				businessTelButton.setVisibility(View.VISIBLE);
				businessTelButton.setText(String.format(getString(R.string.attractions_business_tel), 
					attraction.getBusinessTel()));
			} else {
				businessTelButton.setVisibility(View.INVISIBLE);
			}
		} else {
			
			ToastUtil.showShort(this, getString(R.string.toast_load_error));
		}
	}
	
	
	void dial(String tel) {
		
		// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
		startActivity(intent);
	}
	
	void showOptionDialog(String[] items) {
		
		CustomDialog dialog = new CustomDialog(this);
		dialog.showArrayItems(items, new AttractionsDialNumberListener(this, items));
		dialog.show();
	}
	
	private void initViews() {
		
		// ticketService is created here, before loadDetail starts the background load.
		ticketService = new TicketService();

		titleBar = (TitleBarView)findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.attractions_title));
		nameText = (TextView)findViewById(R.id.txt_name);
		typeText = (TextView)findViewById(R.id.txt_type);
		addressText = (TextView)findViewById(R.id.txt_address);
		ticketTelButton = (Button)findViewById(R.id.btn_ticket_tel);
		businessTelButton = (Button)findViewById(R.id.btn_business_tel);
		intervalLayout = (LinearLayout)findViewById(R.id.linear_interval);
		infoText = (TextView)findViewById(R.id.txt_info);
		orderButton = (Button)findViewById(R.id.btn_order);
		
		// Listeners are bound before loadDetail, so clickListener already exists when
		// showOrderDialog and showTimeDialog later reuse it for their dialog buttons.
		bindListeners();
		
		loadDetail();
	}
	
	final void handleOrderResult(RequestResultBean result) {
		
		LoadingDialogUtil.dismiss();
		
		if("100".equals(result.getStatus())) {
			
			// On success the dialog closes and both selections are cleared, so the next order
			// starts empty. On failure the dialog stays open, and the toast text is looked up in
			// Application.errorMessages by the status code.
			orderDialog.dismiss();
			this.intervalValue = null;
			this.getTicketValue = null;
			
			ToastUtil.showShort(this, getString(R.string.toast_order_success));
		} else {
			
			ToastUtil.showShort(this, 
				Application.errorMessages.get(result.getStatus()));
		}
	}
	
	private void bindListeners() {
		
		titleBar.showBackButton();
		
		// This single clickListener instance serves these three buttons and the buttons of both
		// dialogs.
		clickListener = new AttractionsClickListener(this);

		ticketTelButton.setOnClickListener(clickListener);
		businessTelButton.setOnClickListener(clickListener);
		orderButton.setOnClickListener(clickListener);
	}
	
	private void loadDetail() {
		
		LoadingDialogUtil.show(this, getString(R.string.process_loading_wait));
		
		// The loader runs on its own thread; the dialog shown here stays up until
		// handleDetailResult dismisses it.
		new Thread(new AttractionsLoader(this)).start();
	}
	
	/**
	 * Builds a new order dialog each time and stores it in orderDialog, which submitOrder and
	 * handleOrderResult read. It needs attraction to be loaded, because the interval choices come
	 * from attraction.getIntervals(); until then it only shows the load error.
	 */
	final void showOrderDialog() {
		
		if(attraction == null) {
			
			ToastUtil.showShort(this, getString(R.string.toast_load_error));
			return;
		}
		
		orderDialog = new CustomDialog(this);
		orderDialog.setCustomView(R.layout.dialog_order_ticket);
		orderDialog.setTitle(getString(R.string.attractions_order_info));
		orderDialog.findViewById(R.id.btn_time).setOnClickListener(clickListener);
		orderDialog.findViewById(R.id.btn_enter).setOnClickListener(clickListener);
		orderDialog.findViewById(R.id.btn_cancel).setOnClickListener(clickListener);
			
		// The interval choices are the times of attraction's intervals, in the same order as the
		// rows shown on the screen.
		ArrayList intervalItems = new ArrayList();
		for(int i = 0; i < attraction.getIntervals().size(); i++) {
			
			intervalItems.add(((IntervalBean)attraction.getIntervals().get(i)).getTime());
		}
		Button intervalButton = (Button)orderDialog.findViewById(R.id.btn_interval);
		intervalButton.setOnClickListener(new AttractionsIntervalClickListener(
			this, intervalButton, intervalItems));
			
		// These are the same two strings that submitOrder later maps to settlement codes.
		ArrayList settlementItems = new ArrayList();
		settlementItems.add(getString(R.string.order_cash));
		settlementItems.add(getString(R.string.order_sign_bill));
		Button settlementButton = (Button)orderDialog.findViewById(R.id.btn_settlement); 
		settlementButton.setOnClickListener(new AttractionsSettlementClickListener(
			this, settlementButton, settlementItems));
			
		// The linear_tel layout is handed to the get-ticket listener together with the guide and
		// tourists choices.
		LinearLayout layout = (LinearLayout)orderDialog.findViewById(R.id.linear_tel);
			
		ArrayList items = new ArrayList();
		items.add(getString(R.string.attractions_guide));
		items.add(getString(R.string.attractions_tourists));
		Button button = (Button)orderDialog.findViewById(R.id.btn_get_ticket);
		button.setOnClickListener(new AttractionsGetTicketClickListener(
			this, button, items, layout));
			
		orderDialog.show();
	}
	
	final void showTimeDialog() {
		
		timeDialog = new CustomDialog(this);
		
		timeDialog.setCustomView(R.layout.dialog_time);
		timeDialog.setTitle(getString(R.string.attractions_arrive_time));
		
		DatePicker datePicker = (DatePicker)timeDialog.findViewById(
			R.id.picker_date);
		TimePicker timePicker = (TimePicker)timeDialog.findViewById(
			R.id.picker_time);
		
		// Both pickers start at the current date and time. DatePicker months are zero-based like
		// Calendar.MONTH, so the value passes straight through.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		datePicker.init(calendar.get(Calendar.YEAR), 
			calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), null);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
		
		timeDialog.findViewById(R.id.btn_set).setOnClickListener(clickListener);
		
		timeDialog.show();
	}
	
	final void submitOrder() {
		
		// All inputs are read as text from the dialog, including the chosen time shown on btn_time
		// and the settlement label shown on btn_settlement.
		String members = ((EditText)(orderDialog.findViewById(R.id.edit_members))).getText().toString();
		String settle = ((Button)orderDialog.findViewById(R.id.btn_settlement)).getText().toString();
		String time = ((Button)orderDialog.findViewById(R.id.btn_time)).getText().toString();
		String tel = ((EditText)(orderDialog.findViewById(R.id.edit_tel))).getText().toString();
		
		// Checks run in this order, and only the first failing one shows its toast: time present,
		// time not before now (parsed as yyyy-MM-dd HH:mm:ss), interval chosen, members entered,
		// settlement chosen, get-ticket option chosen, and a phone number when getTicketValue is
		// "1".
		if(TextUtils.isEmpty(time)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_time_null_error));
		} else if(StringUtil.parseDateMillis(time, "yyyy-MM-dd HH:mm:ss") < 
			System.currentTimeMillis()) {
			
			ToastUtil.showShort(this, getString(R.string.toast_time_lost_error));
		} else if(TextUtils.isEmpty(intervalValue)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_interval_null_error));
		} else if(TextUtils.isEmpty(members)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_members_error));
		} else if(TextUtils.isEmpty(settle)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_settlement_error));
		} else if(TextUtils.isEmpty(getTicketValue)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_get_ticket_error));
		} else if("1".equals(getTicketValue) && TextUtils.isEmpty(tel)) {
			
			ToastUtil.showShort(this, getString(R.string.toast_tel_error));
		} else {
			
			LoadingDialogUtil.show(this, getString(R.string.process_upload_wait));
			
			// The settlement label maps to a code: the cash label gives "0", the sign-bill label
			// gives "1", and any other text leaves settlement null.
			String settlement = null;
			if(getString(R.string.order_cash).equals(settle)) {
				
				settlement = "0";
			} else if(getString(R.string.order_sign_bill).equals(settle)) {
				
				settlement = "1";
			}
			
			// The loading dialog shown above stays up until handleOrderResult dismisses it.
			new Thread(new AttractionsSubmitTask(this, members, settlement, 
				time, tel)).start();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The layout must be set before initViews, because every view there is looked up with
		// findViewById.
		setContentView(R.layout.activity_attractions);
		
		readIntentExtras();
		initViews();
	}
}
