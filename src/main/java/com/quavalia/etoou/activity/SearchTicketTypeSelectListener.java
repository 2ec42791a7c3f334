/*
 * Applies the type chosen in the dialog and reloads the ticket list from its first page.
 */
package com.quavalia.etoou.activity;

import com.quavalia.etoou.widgets.CustomDialog;
import com.quavalia.etoou.widgets.DialogClickListener;

class SearchTicketTypeSelectListener implements DialogClickListener {
	final SearchTicketActivity activity;

	SearchTicketTypeSelectListener(SearchTicketActivity activity) {
		this.activity = activity;
	}

	/**
	 * Index which must line up in both typeItems and typeNames.
	 */
	public void onDialogResult(CustomDialog dialog, int which, Object data) {
		activity.typeId = activity.typeItems.get(which).get("ticket_type_id");
		activity.typeButton.setText(activity.typeNames.get(which));
		// Page is reset and old rows are cleared and redrawn before loading, so the new type's
		// first page is not appended to the previous type's tickets.
		activity.page = 1;
		activity.tickets.clear();
		activity.adapter.notifyDataSetChanged();
		activity.loadTickets();
		dialog.dismiss();
	}
}
