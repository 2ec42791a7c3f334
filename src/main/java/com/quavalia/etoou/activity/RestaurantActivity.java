/*
 * Shows one restaurant's details and books a table there through a dialog. onCreate reads the
 * restaurant id, then initViews finds the views, binds one shared action listener, and starts
 * RestaurantLoadTask on a new thread behind a loading dialog. showRestaurantInfo fills the texts,
 * adds one DiningTimeView per dining time, and shows or hides the two phone buttons.
 * showOrderDialog builds the booking dialog with pickers for dining time, settlement and ticket
 * pickup; showTimeDialog offers date and time pickers; submitOrder validates the dialog's fields
 * before starting RestaurantOrderSubmitTask, whose outcome handleOrderResult reports.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.DiningTimeBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.model.RestaurantInfoBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.StringUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.DiningTimeView;
import com.quavalia.etoou.view.TitleBarView;
import com.quavalia.etoou.widgets.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Restaurant detail screen. It loads the restaurant info, then lets the user book through a
 * dialog. getTicketValue and diningTime are set by the option listeners and cleared after a successful
 * order.
 */
public class RestaurantActivity extends ExitAnimActivity {

    // region views
    private TitleBarView titleBar;
    private TextView nameText;
    private TextView addressText;
    private LinearLayout diningTimeLayout;
    private TextView infoText;
    private Button orderTelButton;
    private Button businessTelButton;
    private Button orderButton;
    /**
     * One listener serves the phone and order buttons plus the dialog buttons btn_time, btn_enter,
     * btn_cancel and btn_set, so bindListeners must run before either dialog is built.
     */
    private RestaurantActionClickListener actionListener;
    // endregion

    // region vars
    String restaurantId;
    RestaurantInfoBean restaurantInfo;
    /**
     * submitOrder requires it to be non-empty and, when it is "1", also requires a phone number.
     */
    String getTicketValue;
    String diningTime;
    TicketService ticketService;
    /**
     * Rebuilt on every showOrderDialog call; submitOrder reads all booking fields from the current
     * instance.
     */
    CustomDialog orderDialog;
    CustomDialog timeDialog;
    // endregion

    // region handler
    Handler handler = new RestaurantHandler(this);
    // endregion

    private void readIntent() {
        restaurantId = getIntent().getStringExtra(getString(R.string.intent_key_id));
    }

    final void showRestaurantInfo(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {
            // restaurantInfo stays null until this succeeds; showOrderDialog reads its list, so
            // until then the order button only shows the load error.
            restaurantInfo = (RestaurantInfoBean) result.getObject();
            nameText.setText(restaurantInfo.getName());
            addressText.setText(restaurantInfo.getAddress());
            infoText.setText(String.format(getString(R.string.attractions_info), restaurantInfo.getInfo()));
            ArrayList<DiningTimeBean> list = restaurantInfo.getList();
            // Each dining-time row fills the width and wraps its height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int index = 0; index < list.size(); index++) {
                DiningTimeBean diningTimeBean = list.get(index);
                DiningTimeView diningTimeItemView = new DiningTimeView(this);
                diningTimeItemView.setInfo(diningTimeBean.getName(), diningTimeBean.getPrice());
                // Rows are appended to whatever diningTimeLayout already holds, in the same order
                // as the list.
                diningTimeLayout.addView(diningTimeItemView, params);
            }
            if (!TextUtils.isEmpty(restaurantInfo.getOrderTel())) {
                orderTelButton.setVisibility(View.VISIBLE);
                orderTelButton.setText(String.format(getString(R.string.attractions_ticket_tel), restaurantInfo.getOrderTel()));
            } else {
                // INVISIBLE hides the button but keeps its space in the layout, so the other
                // button does not shift.
                orderTelButton.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(restaurantInfo.getBusinessTel())) {
                businessTelButton.setVisibility(View.VISIBLE);
                businessTelButton.setText(String.format(getString(R.string.attractions_business_tel), restaurantInfo.getBusinessTel()));
            } else {
                businessTelButton.setVisibility(View.INVISIBLE);
            }
        } else {
            // On failure restaurantInfo is left as it was, so the order button still reports the
            // load error.
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_load_error));
        }
    }

    private void initViews() {
        ticketService = new TicketService();
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.restaurant_title));
        nameText = (TextView) findViewById(R.id.txt_name);
        addressText = (TextView) findViewById(R.id.txt_address);
        orderTelButton = (Button) findViewById(R.id.btn_order_tel);
        businessTelButton = (Button) findViewById(R.id.btn_business_tel);
        diningTimeLayout = (LinearLayout) findViewById(R.id.linear_dining_time);
        infoText = (TextView) findViewById(R.id.txt_info);
        orderButton = (Button) findViewById(R.id.btn_order);
        bindListeners();
        loadRestaurant();
    }

    final void handleOrderResult(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {
            // The dialog is dismissed only on success; after a failure it stays open with the
            // entered values, and the toast text is looked up by status.
            orderDialog.dismiss();
            diningTime = null;
            getTicketValue = null;
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_order_success));
        } else {
            ToastUtil.showShort(RestaurantActivity.this, Application.errorMessages.get(result.getStatus()));
        }
    }

    private void bindListeners() {
        titleBar.showBackButton();
        actionListener = new RestaurantActionClickListener(this);
        orderTelButton.setOnClickListener(actionListener);
        businessTelButton.setOnClickListener(actionListener);
        orderButton.setOnClickListener(actionListener);
    }

    private void loadRestaurant() {
        LoadingDialogUtil.show(RestaurantActivity.this, getString(R.string.process_loading_wait));
        // The loading dialog shown here is dismissed in showRestaurantInfo.
        new Thread(new RestaurantLoadTask(this)).start();
    }

    final void showOrderDialog() {
        if (restaurantInfo == null) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_load_error));
            return;
        }
        // A new dialog is built each time, so values typed into an earlier one are not carried
        // over.
        orderDialog = new CustomDialog(this);
        orderDialog.setCustomView(R.layout.dialog_order_restaurant);
        orderDialog.setTitle(getString(R.string.restaurant_order));
        orderDialog.findViewById(R.id.btn_time).setOnClickListener(actionListener);
        Button btnSure = (Button) orderDialog.findViewById(R.id.btn_enter);
        Button btnCancel = (Button) orderDialog.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(actionListener);
        btnCancel.setOnClickListener(actionListener);
        ArrayList<String> diningTimeNames = new ArrayList<>();
        // Dining-time names keep the same order as restaurantInfo's list and as the rows shown on
        // screen.
        for (int index = 0; index < restaurantInfo.getList().size(); index++) {
            diningTimeNames.add(restaurantInfo.getList().get(index).getName());
        }
        Button diningTimeButton = (Button) orderDialog.findViewById(R.id.btn_dining_time);
        diningTimeButton.setOnClickListener(new RestaurantDiningTimeClickListener(this, diningTimeButton, diningTimeNames));
        // These two texts must match the ones submitOrder compares against to derive
        // settlementCode.
        ArrayList<String> settlementNames = new ArrayList<>();
        settlementNames.add(getString(R.string.order_cash));
        settlementNames.add(getString(R.string.order_sign_bill));
        Button settlementButton = (Button) orderDialog.findViewById(R.id.btn_settlement);
        settlementButton.setOnClickListener(new RestaurantSettlementClickListener(this, settlementButton, settlementNames));
        LinearLayout telLayout = (LinearLayout) orderDialog.findViewById(R.id.linear_tel);
        ArrayList<String> getTicketNames = new ArrayList<>();
        getTicketNames.add(getString(R.string.attractions_guide));
        getTicketNames.add(getString(R.string.attractions_tourists));
        Button getTicketButton = (Button) orderDialog.findViewById(R.id.btn_get_ticket);
        // The pickup listener also receives the phone row telLayout; submitOrder demands a phone
        // only when getTicketValue is "1".
        getTicketButton.setOnClickListener(new RestaurantGetTicketClickListener(this, getTicketButton, getTicketNames, telLayout));
        orderDialog.show();
    }

    final void showTimeDialog() {
        timeDialog = new CustomDialog(this);
        timeDialog.setCustomView(R.layout.dialog_time);
        timeDialog.setTitle(getString(R.string.attractions_arrive_time));
        DatePicker picker = (DatePicker) timeDialog.findViewById(R.id.picker_date);
        TimePicker timePicker = (TimePicker) timeDialog.findViewById(R.id.picker_time);
        // Pickers start at the current date and time; Calendar.MONTH is zero-based, as
        // DatePicker.init expects.
        Calendar today = Calendar.getInstance(Locale.CHINA);
        // No change listener is set, so the chosen values are read only when btn_set is handled.
        picker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), null);
        // 24-hour view, as submitOrder parses it with "HH".
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(today.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(today.get(Calendar.MINUTE));
        Button btnSet = (Button) timeDialog.findViewById(R.id.btn_set);
        btnSet.setOnClickListener(actionListener);
        timeDialog.show();
    }

    /**
     * Fields are read from the order dialog, and the first failing check shows its toast and stops
     * submission. The arrival time comes from btn_time's text, which must parse as "yyyy-MM-dd
     * HH:mm:ss"; a time earlier than now is rejected.
     */
    final void submitOrder() {
        String adult = ((EditText) orderDialog.findViewById(R.id.edit_adult)).getText().toString().trim();
        String price = ((EditText) orderDialog.findViewById(R.id.edit_price)).getText().toString().trim();
        String child = ((EditText) orderDialog.findViewById(R.id.edit_child)).getText().toString().trim();
        String student = ((EditText) orderDialog.findViewById(R.id.edit_student)).getText().toString().trim();
        String visitorOrigin = ((EditText) orderDialog.findViewById(R.id.edit_fountain)).getText().toString().trim();
        String settlement = ((Button) orderDialog.findViewById(R.id.btn_settlement)).getText().toString().trim();
        String tel = ((EditText) orderDialog.findViewById(R.id.edit_tel)).getText().toString().trim();
        String arriveTime = ((Button) orderDialog.findViewById(R.id.btn_time)).getText().toString().trim();
        if (TextUtils.isEmpty(arriveTime)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_time_null_error));
        } else if (TextUtils.isEmpty(diningTime)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_choose_dining_time_error));
        } else if (StringUtil.parseDateMillis(arriveTime, "yyyy-MM-dd HH:mm:ss") < System.currentTimeMillis()) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_time_lost_error));
        } else if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_price_error));
        } else if (TextUtils.isEmpty(adult)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_adult_error));
        } else if (TextUtils.isEmpty(child)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_child_error));
        } else if (TextUtils.isEmpty(student)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_student_error));
        } else if (TextUtils.isEmpty(visitorOrigin)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_fountain_error));
        } else if (TextUtils.isEmpty(getTicketValue)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_get_ticket_error));
        } else if (TextUtils.isEmpty(settlement)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_settlement_error));
        } else if ("1".equals(getTicketValue) && TextUtils.isEmpty(tel)) {
            ToastUtil.showShort(RestaurantActivity.this, getString(R.string.toast_tel_error));
        } else {
            LoadingDialogUtil.show(RestaurantActivity.this, getString(R.string.process_upload_wait));
            // Cash maps to "0" and sign bill to "1"; any other settlement text leaves settlementCode null.
            String settlementCode = null;
            if (getString(R.string.order_cash).equals(settlement)) {
                settlementCode = "0";
            } else if (getString(R.string.order_sign_bill).equals(settlement)) {
                settlementCode = "1";
            }
            // The loading dialog shown above stays up until handleOrderResult dismisses it.
            new Thread(new RestaurantOrderSubmitTask(this, settlementCode, arriveTime, price, visitorOrigin, adult, child, student, tel)).start();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant);
        // readIntent runs before initViews, which starts the load, so restaurantId is set by then.
        readIntent();
        initViews();
    }

}
