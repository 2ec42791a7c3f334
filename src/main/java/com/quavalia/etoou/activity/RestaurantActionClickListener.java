/*
 * Handles the restaurant screen's buttons and those of its order and time dialogs. Two buttons
 * open the dialer with the restaurant's business or order number. Others open, submit or cancel
 * the order, and the time dialog's set button writes the picked date and time into the order
 * dialog's time button.
 */
package com.quavalia.etoou.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.quavalia.etoou.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class RestaurantActionClickListener implements View.OnClickListener {
    final RestaurantActivity activity;

    RestaurantActionClickListener(RestaurantActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_business_tel:
                Intent intent;
                // An empty or missing number (or no restaurant loaded) does nothing, so no dialer
                // opens with a bare "tel:".
                if (activity.restaurantInfo == null || activity.restaurantInfo.getBusinessTel() == null || "".equals(activity.restaurantInfo.getBusinessTel()))
                    break;
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse((new StringBuilder("tel:")).append(activity.restaurantInfo.getBusinessTel()).toString()));
                activity.startActivity(intent);
                break;
            case R.id.btn_order:
                activity.showOrderDialog();
                break;
            case R.id.btn_order_tel:
                Intent orderTelIntent;
                // Same guard as for the business number: with no restaurant, or a null or empty
                // order number, the dialer stays closed.
                if (activity.restaurantInfo == null || activity.restaurantInfo.getOrderTel() == null || "".equals(activity.restaurantInfo.getOrderTel()))
                    break;
                orderTelIntent = new Intent(Intent.ACTION_DIAL, Uri.parse((new StringBuilder("tel:")).append(activity.restaurantInfo.getOrderTel()).toString()));
                activity.startActivity(orderTelIntent);
                break;
            case R.id.btn_enter:
                activity.submitOrder();
                break;
            case R.id.btn_cancel:
                // Cancel only dismisses the order dialog; no order state on the activity is
                // cleared here.
                activity.orderDialog.dismiss();
                break;
            case R.id.btn_time:
                activity.showTimeDialog();
                break;
            case R.id.btn_set:
                SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                DatePicker date = (DatePicker) activity.timeDialog.findViewById(R.id.picker_date);
                TimePicker time = (TimePicker) activity.timeDialog.findViewById(R.id.picker_time);
                // DatePicker months and Calendar months are both zero-based, so getMonth is passed
                // as is. Seconds are set to 0, and the other shown fields come from the pickers.
                calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), time.getCurrentHour().intValue(), time.getCurrentMinute().intValue(), 0);
                ((Button) activity.orderDialog.findViewById(R.id.btn_time)).setText(dateformat.format(calendar.getTime()));
                // The time dialog closes only after the order dialog's button has the new text;
                // the order dialog stays open.
                activity.timeDialog.dismiss();
                break;

        }
    }

}
