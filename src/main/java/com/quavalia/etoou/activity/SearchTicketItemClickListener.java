/*
 * Opens the attraction screen for the tapped ticket, passing its id and ticket id in a bundle
 * under keys read from string resources.
 */
package com.quavalia.etoou.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.AttractionsBean;
import com.quavalia.etoou.util.IntentUtil;

class SearchTicketItemClickListener implements AdapterView.OnItemClickListener {
	final SearchTicketActivity activity;
	SearchTicketItemClickListener(SearchTicketActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The tap position indexes tickets directly, so the list must have no header rows ahead of
		// the tickets.
		bundle.putString(this.activity.getString(R.string.intent_key_id), ((AttractionsBean) this.activity.tickets.get(position)).getId());
		// The ticket id key carries the ticket info id.
		bundle.putString(this.activity.getString(R.string.intent_key_ticket_id), ((AttractionsBean) this.activity.tickets.get(position)).getTicketId());
		IntentUtil.startActivity(this.activity, AttractionsActivity.class, bundle);
	}
}
