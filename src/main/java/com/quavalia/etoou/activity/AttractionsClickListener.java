/*
 * Routes clicks on the attractions screen by view id to AttractionsActivity. The order and time
 * buttons open dialogs, and the two phone buttons dial or offer a choice of numbers. The set
 * button writes the date and time picked in the time dialog onto the order dialog's time button.
 * That case reads its pickers from activity.timeDialog and writes to activity.orderDialog, so both
 * fields must be set before it runs.
 */
package com.quavalia.etoou.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.quavalia.etoou.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Handles all click events on the attractions detail screen.
 */
class AttractionsClickListener implements View.OnClickListener {

    /** Owning activity instance. */
    final AttractionsActivity activity;

    /**
     * @param activity owning activity instance
     */
    AttractionsClickListener(AttractionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_order:
                activity.showOrderDialog();
                break;
            case R.id.btn_ticket_tel:
                // Nothing happens until the attraction is loaded and has a ticket phone. A
                // comma-separated value such as "a,b" splits into two entries and opens a chooser,
                // while a single number is dialed directly.
                if (activity.attraction != null && !TextUtils.isEmpty(
                        activity.attraction.getTicketTel())) {
                    String[] phones =
                            activity.attraction.getTicketTel().split(",");
                    if (1 < phones.length) {
                        activity.showOptionDialog(phones);
                    } else {
                        activity.dial(phones[0]);
                    }
                }
                break;
            // Same rule as the ticket phone, applied to the business phone.
            case R.id.btn_business_tel:
                if (activity.attraction != null && !TextUtils.isEmpty(
                        activity.attraction.getBusinessTel())) {
                    String[] phones =
                            activity.attraction.getBusinessTel().split(",");
                    if (1 < phones.length) {
                        activity.showOptionDialog(phones);
                    } else {
                        activity.dial(phones[0]);
                    }
                }
                break;
            case R.id.btn_enter:
                activity.submitOrder();
                break;
            case R.id.btn_cancel:
                activity.orderDialog.dismiss();
                break;
            case R.id.btn_time:
                activity.showTimeDialog();
                break;
            case R.id.btn_set: {
                // HH is the 24-hour field, so 2 PM is shown as 14.
                SimpleDateFormat formatter =
                        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar calendar =
                        Calendar.getInstance(Locale.CHINA);
                DatePicker datePicker =
                        (DatePicker) activity.timeDialog.findViewById(
                                R.id.picker_date);
                TimePicker timePicker =
                        (TimePicker) activity.timeDialog.findViewById(
                                R.id.picker_time);
                // DatePicker months are zero-based like Calendar's, so getMonth passes through
                // unchanged. Seconds are forced to 0, so 9:07 in the picker appears as 09:07:00 on
                // the button.
                calendar.set(datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),
                        timePicker.getCurrentMinute(),
                        0);
                ((Button) activity.orderDialog.findViewById(R.id.btn_time))
                        .setText(formatter.format(calendar.getTime()));
                activity.timeDialog.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
