/*
 * Opens JourneyInfoActivity for the tapped journey and passes its name and content as extras,
 * under keys read from string resources. position indexes owner.journeys directly, so the list and
 * the adapter must stay in the same order.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;

class JourneyItemClickListener implements AdapterView.OnItemClickListener {

	final JourneyActivity owner;

	JourneyItemClickListener(JourneyActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {

		Intent intent = new Intent();

		// 点击查看旅行详情
		intent.setClass(owner, JourneyInfoActivity.class);
		intent.putExtra(owner.getString(R.string.intent_key_title),
				owner.journeys.get(position).getName());
		intent.putExtra(owner.getString(R.string.intent_key_content),
				owner.journeys.get(position).getContent());

		owner.startActivity(intent);

	}

}
