/*
 * Drives the order search screen. initWithType builds the list and filter buttons and starts the
 * first load. Each load sets loading and starts a worker task, which reads page, scope and status
 * and posts the response to OrderSearchHandler. The handler's callbacks append the results, clear
 * loading and advance page. Reaching the end of the list and picking a filter both call the same
 * load methods, and filter picks first clear orders and reset page to 1.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.OrderAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.MessageSender;
import com.quavalia.etoou.util.ToastUtil;

import java.util.ArrayList;

/**
 * Paged order list for tickets (type 1) or restaurants (type 2); "loading" blocks overlapping
 * requests and "firstLoad" chooses between the list footer and a modal loading dialog.
 */
public class OrderSearchView extends RelativeLayout {
    /**
     * Created in the constructor, so it binds to the constructing thread; the load tasks post to
     * it.
     */
    Handler handler;
    /**
     * Set before a worker starts and cleared only in the response handlers; LoadMoreScrollListener
     * skips loading while it is true.
     */
    boolean loading;
    private OrderAdapter orderAdapter;
    private boolean firstLoad;
    Button scopeButton;
    private LinearLayout footer;
    TicketService repository;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page.
     */
    public int page;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged.
     */
    public ArrayList orders;
    Button statusButton;
    String[] scopeNames;
    String[] statusNames;
    private ListView orderList;
    /**
     * 1 for ticket orders, 2 for restaurant orders; other values load nothing.
     */
    int type;
    Context context;

    public OrderSearchView(Context context) {
        super(context);
        this.handler = new OrderSearchHandler(this);
        this.context = context;
    }

    final void handleTicketResponse(RequestResultBean result) {
        this.loading = false;
        if (this.firstLoad) {
            // The first response removes the in-list footer; later responses close the dialog that
            // the load method opened.
            this.orderList.removeFooterView(this.footer);
        } else {
            LoadingDialogUtil.dismiss();
        }
        if ("100".equals(result.getStatus())) {
            ArrayList orders = (ArrayList) result.getObject();
            this.orders.addAll(orders);
            this.orderAdapter.notifyDataSetChanged();
            // E.g. page 1 returns 10 rows and page becomes 2. If page 2 then returns none, page
            // stays 2 and, since 1 < 2, the no-more toast shows. An empty first page shows no
            // toast.
            if (orders.size() > 0) {
                this.page++;
            } else if (1 < this.page) {
                ToastUtil.showShort(this.context, this.context.getString(R.string.toast_not_any_more_error));
            }
        } else {
            ToastUtil.showShort(this.context, this.context.getString(R.string.toast_load_error));
        }
        // Cleared after any response, success or not, so every later load uses the modal dialog.
        this.firstLoad = false;
    }

    /**
     * Same as handleTicketResponse for code 71, except that failure shows no toast.
     */
    final void handleRestaurantResponse(RequestResultBean result) {
        this.loading = false;
        if (this.firstLoad) {
            this.orderList.removeFooterView(this.footer);
        } else {
            LoadingDialogUtil.dismiss();
        }
        if ("100".equals(result.getStatus())) {
            ArrayList orders = (ArrayList) result.getObject();
            this.orders.addAll(orders);
            this.orderAdapter.notifyDataSetChanged();
            if (orders.size() > 0) {
                this.page++;
            } else if (1 < this.page) {
                ToastUtil.showShort(this.context, this.context.getString(R.string.toast_not_any_more_error));
            }
        }
        this.firstLoad = false;
    }

    private void bindListeners() {
        FilterButtonClickListener buttonClick = new FilterButtonClickListener(this);
        this.scopeButton.setOnClickListener(buttonClick);
        this.statusButton.setOnClickListener(buttonClick);
        this.orderList.setOnScrollListener(new LoadMoreScrollListener(this));
        this.orderList.setOnItemClickListener(new OrderItemClickListener(this));
    }

    final void showScopePicker() {
        DialogUtils.showOptionDialog(this.context, this.scopeButton.getText().toString(), this.scopeNames, new ScopeSelectListener(this));
    }

    final void showStatusPicker() {
        DialogUtils.showOptionDialog(this.context, this.statusButton.getText().toString(), this.statusNames, new StatusSelectListener(this));
    }

    /**
     * Called from the worker thread by the load tasks. The group label yields the current route
     * id, or null plus message 72 when none is set; any other label, including the all label,
     * gives "-1".
     */
    final String getScope() {
        String scope = this.scopeButton.getText().toString();
        if (this.context.getString(R.string.order_search_group).equals(scope)) {
            scope = Application.currentRollList.getRouteId();
            if (scope == null) {
                MessageSender.send(this.handler, 72);
            }
            return scope;
        }
        return "-1";
    }

    /**
     * Maps the button label to a status code; cancel is "4" and pay is "3", out of the list order.
     * The all label and any unknown text give "-1".
     */
    final String getStatus() {
        String status = this.statusButton.getText().toString();
        if (this.context.getString(R.string.status_order).equals(status)) {
            return "0";
        }
        if (this.context.getString(R.string.status_order_success).equals(status)) {
            return "1";
        }
        if (this.context.getString(R.string.status_order_fail).equals(status)) {
            return "2";
        }
        if (this.context.getString(R.string.status_cancel).equals(status)) {
            return "4";
        }
        if (this.context.getString(R.string.status_pay).equals(status)) {
            return "3";
        }
        if (this.context.getString(R.string.status_out_date).equals(status)) {
            return "5";
        }
        return "-1";
    }

    /**
     * While firstLoad is set the footer already shows progress, so the dialog is skipped.
     */
    public void loadTicketOrders() {
        this.loading = true;
        if (!this.firstLoad) {
            LoadingDialogUtil.show(this.context, this.context.getString(R.string.process_loading_wait));
        }
        new Thread(new TicketOrdersLoadTask(this)).start();
    }

    /**
     * Must be called once after construction, because the layout and most fields are set up here
     * rather than in the constructor.
     */
    public void initWithType(int type) {
        this.type = type;
        this.loading = false;
        this.firstLoad = true;
        this.page = 1;
        this.repository = new TicketService();
        addView(LayoutInflater.from(this.context).inflate(R.layout.tab_order_search, null));
        this.orders = new ArrayList();
        // Index 0 of both arrays is the all label, and picker positions index these arrays.
        this.scopeNames = new String[]{this.context.getString(R.string.order_search_all), this.context.getString(R.string.order_search_group)};
        this.statusNames = new String[]{this.context.getString(R.string.order_search_all), this.context.getString(R.string.status_order), this.context.getString(R.string.status_order_success), this.context.getString(R.string.status_order_fail), this.context.getString(R.string.status_cancel), this.context.getString(R.string.status_pay), this.context.getString(R.string.status_out_date)};
        this.scopeButton = (Button) findViewById(R.id.btn_scope);
        this.scopeButton.setText(this.context.getString(R.string.order_search_all));
        this.statusButton = (Button) findViewById(R.id.btn_status);
        this.statusButton.setText(this.context.getString(R.string.order_search_all));
        this.orderList = (ListView) findViewById(R.id.list_order);
        this.footer = new LinearLayout(this.context);
        this.footer.setOrientation(LinearLayout.HORIZONTAL);
        this.footer.setGravity(Gravity.CENTER);
        this.footer.addView(new ProgressBar(this.context));
        TextView txtView = new TextView(this.context);
        txtView.setText(this.context.getString(R.string.process_loading_wait));
        this.footer.addView(txtView);
        // The footer is added before setAdapter, as older ListView versions require, and stays
        // until the first response removes it.
        this.orderList.addFooterView(this.footer);
        this.orderAdapter = new OrderAdapter(this.context, this.orders);
        this.orderList.setAdapter(this.orderAdapter);
        bindListeners();
        if (1 == type) {
            this.orderAdapter.setType("ticket");
            loadTicketOrders();
        } else if (2 == type) {
            this.orderAdapter.setType("restaurant");
            loadRestaurantOrders();
        }
    }

    public void loadRestaurantOrders() {
        this.loading = true;
        if (!this.firstLoad) {
            LoadingDialogUtil.show(this.context, this.context.getString(R.string.process_loading_wait));
        }
        // Same flow as loadTicketOrders, through RestaurantOrdersLoadTask.
        new Thread(new RestaurantOrdersLoadTask(this)).start();
    }
}
