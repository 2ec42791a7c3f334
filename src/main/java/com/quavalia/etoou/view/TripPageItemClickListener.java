/*
 * Routes a tap on a trip page grid cell to its screen after three gates. The cell is identified by
 * the owner's titleIds entry at the tapped position, so the grid must list cells in titleIds
 * order. The gates run in order, and the first that fails shows a prompt and stops: a roll list
 * must be imported, members must exist, and a car must be allocated, each gate waiving certain
 * cells. Some cells add their own checks on status flags of the current roll list.
 */
package com.quavalia.etoou.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.activity.AllotCarActivity;
import com.quavalia.etoou.activity.AllotRoomActivity;
import com.quavalia.etoou.activity.AllotRoomCardActivity;
import com.quavalia.etoou.activity.CallTheRollActivity;
import com.quavalia.etoou.activity.CodeActivity;
import com.quavalia.etoou.activity.JourneyInfoActivity;
import com.quavalia.etoou.activity.MassMsmActivity;
import com.quavalia.etoou.activity.RegainRoomCardActivity;
import com.quavalia.etoou.activity.ReportAccountActivity;
import com.quavalia.etoou.activity.RollManagerActivity;
import com.quavalia.etoou.activity.SpeedCallActivity;
import com.quavalia.etoou.activity.TripNotificationActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.DialogUtils;
import com.quavalia.etoou.util.IntentUtil;
import com.quavalia.etoou.util.ToastUtil;

class TripPageItemClickListener implements AdapterView.OnItemClickListener {
    final TripPageView owner;

    TripPageItemClickListener(TripPageView tripPageView) {
        this.owner = tripPageView;   //constructor where we pass parent instance
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Without an imported roll list, only the notification cell opens; every other tap shows
        // the import prompt.
        if (!Application.hasRollList && owner.titleIds[position] != R.string.tab_trip_item_message) {
            DialogUtils.showImportPrompt(owner.context);
            return;
        }

        // With no members, only notification, journey info and scan code open; the others show a
        // warning toast.
        if (DatabaseOps.getMemberCount() <= 0 && owner.titleIds[position] != R.string.tab_trip_item_message
                && owner.titleIds[position] != R.string.tab_trip_item_info
                && owner.titleIds[position] != R.string.tab_trip_item_scancode) {
            ToastUtil.showShort(owner.context, owner.context.getString(R.string.warning_not_members));
            return;
        }
        // Runs only once a roll list exists and covers every cell except notification, car
        // allocation, journey info and scan code. For example, tapping roll call with a roll list
        // and five members but an empty wagon number shows the not-allocated dialog and stops.
        if (Application.hasRollList && owner.titleIds[position] != R.string.tab_trip_item_message
                && owner.titleIds[position] != R.string.tab_trip_item_allotcar
                && owner.titleIds[position] != R.string.tab_trip_item_info
                && owner.titleIds[position] != R.string.tab_trip_item_scancode) {
            if (Application.currentRollList == null || TextUtils.isEmpty(Application.currentRollList.getWagonNum())) {
                DialogUtils.showNotAllocCarDialog(owner.context);
                return;
            }
        }

        // By this point, any cell other than notification has passed the roll list gate, and any
        // cell the car gate covers has a non-null currentRollList with a wagon number.
        switch (owner.titleIds[position]) {
            // Mass messaging is not waived by the car gate, so it needs an allocated car.
            case R.string.tool_item_msm:
                IntentUtil.startActivity(owner.context, MassMsmActivity.class);
                break;
            case R.string.tab_trip_item_message:
                IntentUtil.startActivity(owner.context, TripNotificationActivity.class);
                break;
            case R.string.tab_trip_item_info:
                IntentUtil.startActivity(owner.context, JourneyInfoActivity.class);
                break;
            case R.string.tab_trip_item_manager:
                IntentUtil.startActivity(owner.context, RollManagerActivity.class);
                break;
            case R.string.tab_trip_item_allotcar:
                // currentRollList is not null-checked here; with no car yet this opens allocation,
                // otherwise it asks to reallocate.
                if (TextUtils.isEmpty(Application.currentRollList.getWagonNum())) {
                    IntentUtil.startActivity(owner.context, AllotCarActivity.class);
                } else {
                    DialogUtils.showReallocCarDialog(owner.context);
                }
                break;
            case R.string.tab_trip_item_rollcall:
                IntentUtil.startActivity(owner.context, CallTheRollActivity.class);
                break;
            case R.string.tab_trip_item_qrollcall:
                IntentUtil.startActivity(owner.context, SpeedCallActivity.class);
                break;
            case R.string.tab_trip_item_allotroom:
                IntentUtil.startActivity(owner.context, AllotRoomActivity.class);
                break;
            case R.string.tab_trip_item_allotcard:
                // The flag is a string, and only the exact value "true" opens card allotment; the
                // car gate above has already ensured currentRollList is non-null here.
                if (Application.currentRollList.getAllotRoomComplete().equals("true")) {
                    IntentUtil.startActivity(owner.context, AllotRoomCardActivity.class);
                } else {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.warning_not_allot_room));
                }
                break;
            case R.string.tab_trip_item_regaincard:
                // Card regain likewise needs its flag to equal "true" exactly; otherwise a warning
                // toast shows.
                if (Application.currentRollList.getAllotCardComplete().equals("true")) {
                    IntentUtil.startActivity(owner.context, RegainRoomCardActivity.class);
                } else {
                    ToastUtil.showShort(owner.context, owner.context.getString(R.string.warning_not_allot_card));
                }
                break;
            case R.string.tab_trip_item_reportaccount:
                IntentUtil.startActivity(owner.context, ReportAccountActivity.class);
                break;
            case R.string.tab_trip_item_scancode:
                IntentUtil.startActivity(owner.context, CodeActivity.class);
                break;
            // Every id in the current titleIds has a case above; an id added there without one
            // would do nothing.
            default:
                break;
        }
    }
}
