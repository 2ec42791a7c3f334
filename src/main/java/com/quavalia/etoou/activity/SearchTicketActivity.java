/*
 * Lists tickets for one city and ticket type, page by page, and lets the user switch the type
 * through a list dialog. readIntent takes cityId, typeId and typeName from the intent. initViews
 * resets the state to page 1 and not loading, binds an AttractionsAdapter to tickets, attaches the
 * scroll, item and type-button listeners, then starts the first ticket page and the type list on
 * background threads. handleTicketList appends a page and advances page, while handleTypeResult
 * rebuilds typeNames from typeItems.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.AttractionsAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;

public class SearchTicketActivity extends ExitAnimActivity {

    // region views
    private TitleBarView titleBar;
    Button typeButton;
    private ListView listView;
    // endregion

    // region vars
    BaseAdapter adapter;
    ArrayList tickets;
    ArrayList<String> typeNames;
    ArrayList<HashMap<String, String>> typeItems;
    TicketService ticketService;
    /**
     * Next page to request: it starts at 1 and moves up only after a non-empty page arrives.
     */
    int page;
    /**
     * Set true by loadTickets and back to false whenever handleTicketList runs.
     */
    boolean loading;
    String cityId;
    String typeId;
    private String typeName;
    // endregion

    // region handler
    Handler handler = new SearchTicketHandler(this);
    // endregion

    private void readIntent() {
        Intent intent = getIntent();
        cityId = intent.getStringExtra(getString(R.string.intent_key_city_id));
        typeId = intent.getStringExtra(getString(R.string.intent_key_type_id));
        typeName = intent.getStringExtra(getString(R.string.intent_key_type_name));
    }

    void handleTicketList(final RequestResultBean result) {
        LoadingDialogUtil.dismiss();
        if ("100".equals(result.getStatus())) {
            // This local list shadows the field; it holds only the newly received page, which is
            // appended to this.tickets.
            ArrayList tickets = (ArrayList) result.getObject();
            if (tickets.size() > 0) {
                this.tickets.addAll(tickets);
                adapter.notifyDataSetChanged();
                // For example, after page 1 returns 10 tickets, page becomes 2; an empty page only
                // shows the no-more toast and leaves page as it was.
                page++;
            } else {
                ToastUtil.showShort(SearchTicketActivity.this, getString(R.string.toast_not_any_more_error));
            }
        } else {
            ToastUtil.showShort(SearchTicketActivity.this, Application.errorMessages.get(result.getStatus()));
        }
        // Cleared in every branch, so a failed or empty load still allows the next request.
        loading = false;
    }

    void showTypeDialog(final ArrayList<String> typeNames) {
        SearchTicketTypeSelectListener listener = new SearchTicketTypeSelectListener(this);
        // The dialog title is the type button's current text, which starts as typeName from the
        // intent.
        DialogUtils.showListDialog(SearchTicketActivity.this, typeButton.getText().toString(), typeNames, listener);
    }

    private void initViews() {
        tickets = new ArrayList<>();
        typeNames = new ArrayList<>();
        typeItems = new ArrayList<>();
        ticketService = new TicketService();
        page = 1;
        loading = false;
        titleBar = (TitleBarView) findViewById(R.id.view_title);
        titleBar.setTitle(getString(R.string.order_ticket_title));
        typeButton = (Button) findViewById(R.id.btn_type);
        typeButton.setText(typeName);
        listView = (ListView) findViewById(R.id.list_ticket);
        adapter = new AttractionsAdapter(tickets);
        listView.setAdapter(adapter);
        bindListeners();
        loadTickets();
        loadTypes();
    }

    final void handleTypeResult(final RequestResultBean result) {
        if ("100".equals(result.getStatus())) {
            // Both lists are cleared first, so each successful result replaces the types rather
            // than adding to them.
            typeNames.clear();
            typeItems.clear();
            typeItems.addAll((ArrayList<HashMap<String, String>>) result.getObject());
            for (int index = 0; index < typeItems.size(); index++) {
                // typeNames[i] is the "ticket_type_name" of typeItems[i], so an index picked in
                // the dialog maps back to its item.
                typeNames.add(typeItems.get(index).get("ticket_type_name"));
            }
        } else {
            // A failed type load immediately starts another type load.
            loadTypes();
        }
        adapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        titleBar.showBackButton();
        listView.setOnScrollListener(new SearchTicketScrollListener(this));
        listView.setOnItemClickListener(new SearchTicketItemClickListener(this));
        typeButton.setOnClickListener(new SearchTicketTypeButtonListener(this));
    }

    final void loadTickets() {
        // loading is set before the thread starts, so it is already true while the request runs.
        loading = true;
        LoadingDialogUtil.show(SearchTicketActivity.this, getString(R.string.process_loading_wait));
        new Thread(new SearchTicketLoadTask(this)).start();
    }

    private void loadTypes() {
        new Thread(new SearchTicketTypeLoadTask(this)).start();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ticket);
        readIntent();
        initViews();
    }

}
