/*
 * Ties a toggle to the flashlight screen: checking it calls turnOn and shows the lit top image,
 * and unchecking it calls turnOff and shows the unlit one.
 */
package com.quavalia.etoou.activity;

import android.graphics.BitmapFactory;
import android.widget.CompoundButton;

import com.quavalia.etoou.R;

class FlashlightCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FlashlightActivity owner;

	FlashlightCheckListener(FlashlightActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			owner.turnOn();
			// The bitmap is decoded from resources again on every toggle, after the light call, so
			// the image follows the state just requested.
			owner.flashlightImage
					.setImageBitmap(BitmapFactory.decodeResource(
							owner.getResources(),
							R.drawable.flashlight_top_on));
		} else {
			owner.turnOff();
			owner.flashlightImage
					.setImageBitmap(BitmapFactory.decodeResource(
							owner.getResources(),
							R.drawable.flashlight_top_off));
		}
	}

}
