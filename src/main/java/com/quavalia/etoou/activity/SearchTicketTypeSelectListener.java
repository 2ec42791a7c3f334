package com.quavalia.etoou.activity;

import java.util.HashMap;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SearchTicketTypeSelectListener implements DialogClickListener {
	final SearchTicketActivity activity;

	SearchTicketTypeSelectListener(SearchTicketActivity searchticketactivity) {
		activity = searchticketactivity;
	}

	/**
	 * Index i must line up in both typeMaps and typeNames.
	 */
	public void onDialogResult(CustomDialog customdialog, int i, Object obj) {
		activity.typeId = (String) ((HashMap<?, String>) activity.typeItems.get(i)).get("ticket_type_id");
		activity.typeButton.setText((CharSequence) activity.typeNames.get(i));
		// Paging restarts at 1 and the old rows are cleared before loading, so results from the
		// previous type are not mixed in.
		activity.page = 1;
		activity.tickets.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadTickets();
		customdialog.dismiss();
	}
}
