/*
 * Drives the Trip jobs end to end under Robolectric: roll call, quick roll call, room allotment,
 * room cards handed out and taken back, fund collection, uploads from Settings and the operation
 * history. Each test first logs in and imports route 1001 through the real import screen, then
 * resets every visitor to a fresh trip in the database. It then taps the Home Trip grid to start
 * each screen and drives its views, dialogs and keypads. Results are checked against tab counters,
 * toasts and rows reread from DatabaseOps. Static Application fields and the local database link
 * the steps, so helpers must run in order: allotting rooms before handing out cards, and cards
 * before taking them back.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.activity.AllotRoomActivity;
import com.quavalia.etoou.activity.AllotRoomCardActivity;
import com.quavalia.etoou.activity.CallTheRollActivity;
import com.quavalia.etoou.activity.GatheringActivity;
import com.quavalia.etoou.activity.HistoryOperateActivity;
import com.quavalia.etoou.activity.OldHomeActivity;
import com.quavalia.etoou.activity.RegainRoomCardActivity;
import com.quavalia.etoou.activity.SettingActivity;
import com.quavalia.etoou.activity.SpeedCallActivity;
import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.activity.MsmEditActivity;
import com.quavalia.etoou.adapter.CollectAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.ItemSetBean;
import com.quavalia.etoou.model.SettingBean;
import com.quavalia.etoou.model.LogBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.view.RollCallListView;
import com.quavalia.etoou.widgets.CustomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Tests share no instance state beyond home. They share the static Application fields and the
 * DatabaseOps store, which is why loginAndImport clears roll call, rooms and cards itself rather
 * than relying on a clean run.
 */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    /** Trip grid positions (TripPageView.titleIds). */
    private static final int ROLLCALL = 4, SPEEDCALL = 5, ALLOTROOM = 6, ALLOTCARD = 7, REGAINCARD = 8;

    /**
     * Set by loginAndImport. openTripItem, tripItemToast and the room and card helpers all tap its
     * Trip grid, so each test must call loginAndImport before any of them.
     */
    private HomeActivity home;

    /** Logs in and imports route 1001 through ImportRollCallActivity, as a user does. */
    private void loginAndImport() {
        // Leaves the logged-in Home activity in home and the Application session set up for the
        // import screen below.
        home = TestSupport.loginToHome();
        ImportRollCallActivity imp = Robolectric.buildActivity(ImportRollCallActivity.class).setup().get();
        ListView list = imp.findViewById(R.id.activity_import_listview);
        // The import list fills asynchronously, so the adapter is polled until it exists before
        // any row is read.
        idleUntil(() -> list.getAdapter() != null);
        int pos = 0;
        // Scans the rows until one carries route 1001. The loop has no bound, so the test depends
        // on that route being offered by the import list.
        while (!"1001".equals(((ImportRollListBean) list.getAdapter().getItem(pos)).getRouteId())) {
            pos++;
        }
        // The latest dialog is taken before the click so that a confirmation opened by the click
        // can be told apart from one left over from login.
        Dialog before = ShadowDialog.getLatestDialog();
        list.performItemClick(null, pos, pos);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Only a new CustomDialog is confirmed with button 2. If the click opens none, the import
        // goes ahead without being asked.
        if (confirm != before && confirm instanceof CustomDialog) {
            confirm.findViewById(R.id.custom_dialog_btn_2).performClick();
        }
        // The import runs behind the loading dialog, so waiting for it to close means rollCallId
        // is set before it is asserted.
        idleUntil(() -> !loading());
        assertEquals("1001", imp.rollCallId);
        // a fresh trip whatever earlier runs uploaded: nobody called, no rooms, no cards
        ArrayList members = DatabaseOps.getMembers();
        // Status "-1" is the not-yet-called state. Later tests rely on it, for example
        // rollCallDetailsSortAndLeaving expects the non-arrival label on a row that was never
        // called.
        DatabaseOps.updateRollCallStatusBatch(members, "-1");
        ItemSetBean all = new ItemSetBean();
        all.getItems().addAll(members);
        // One ItemSetBean holding every member clears all room groups and card numbers in a single
        // call.
        DatabaseOps.clearRoomAllocation(all);
    }

    private static boolean loading() {
        // The private static dialog field of LoadingDialogUtil is read by reflection. Any non-null
        // value counts as a load still running, and every idleUntil(() -> !loading()) after a
        // Complete or an open depends on this.
        return ReflectionHelpers.getStaticField(LoadingDialogUtil.class, "dialog") != null;
    }

    /** Taps a Trip grid item on Home and builds the activity it starts. */
    private <T extends Activity> T openTripItem(int position, Class<T> type) {
        // The tap goes through the grid's item click listener, exactly as a user's tap would.
        // TestSupport.open then builds the activity from the intent that the tap started.
        AdapterView<?> grid = home.findViewById(R.id.tab_trip_gridview);
        grid.performItemClick(null, position, position);
        return TestSupport.open(home, type);
    }

    private static String tabCount(Activity activity, int tabId) {
        // Each tab button holds its count in a child TextView. Some screens put more than a number
        // there; the fund collection screen shows "count/sum", such as "1/150".
        return ((TextView) activity.findViewById(tabId).findViewById(R.id.view_tabbutton_txt_number)).getText().toString();
    }


    private static <T> T field(Object owner, String name) {
        // Generic reflective read of a private field. The cast happens at the caller's assignment,
        // so a wrong target type fails there with a ClassCastException.
        return ReflectionHelpers.getField(owner, name);
    }

    /** The view of row i of a list, as its adapter builds it. */
    private static View row(ListView list, int i) {
        // Passing null as convertView makes the adapter inflate a fresh row with its listeners
        // attached. Clicks on it reach the adapter's handlers without the ListView ever laying
        // out.
        return list.getAdapter().getView(i, null, list);
    }

    /** Clicks OK (button 2) on the latest CustomDialog and returns its message. */
    private static String confirmLatest() {
        // The cast fails if the newest dialog is not a CustomDialog, so callers use this only
        // right after an action that opens one.
        CustomDialog d = (CustomDialog) ShadowDialog.getLatestDialog();
        // The message is read before the OK click so that it is taken from the dialog as it was
        // shown.
        String message = ((TextView) d.findViewById(R.id.custom_dialog_txt_message)).getText().toString();
        d.findViewById(R.id.custom_dialog_btn_2).performClick();
        return message;
    }

    private static MemberBean member(String memberId) {
        // Rereads the database on every call, so assertions see what was persisted and not the
        // adapter's in-memory copy. Returns null when no member matches, and the caller's getter
        // then throws.
        for (MemberBean m : (ArrayList<MemberBean>) DatabaseOps.getMembers()) {
            if (m.getMemberId().equals(memberId)) {
                return m;
            }
        }
        return null;
    }

    /** On the Allot rooms screen (opened from the Trip page), puts the first unallotted visitor in a room, n times, then Complete. */
    private AllotRoomActivity allotRooms(int n) {
        // Item 0 is tapped each time because a tapped visitor leaves the unallotted list. The
        // allotRooms test shows the count dropping. Each pass puts one visitor in the group and
        // commits it, so the helper ends with n single-visitor rooms.
        AllotRoomActivity rooms = openTripItem(ALLOTROOM, AllotRoomActivity.class);
        idleUntil(() -> !loading());
        ListView unallotted = ((View) field(rooms, "unallottedFragment")).findViewById(R.id.tab_allot_groups_listview);
        for (int i = 0; i < n; i++) {
            unallotted.performItemClick(null, 0, 0);
            rooms.findViewById(R.id.view_member_groups_btn_oper).performClick();
        }
        // Complete uploads the allotment and marks the step complete. handOutRoomCards and
        // regainRoomCards need this, since the card tiles refuse to open before rooms are
        // allotted.
        rooms.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        return rooms;
    }

    /** On the room card screen, types a number on the keypad for the first unallotted room and confirms. */
    private static void keypadNumber(AllotRoomCardActivity cards, int... keys) {
        // The keypad always targets row 0 of the unallotted rooms list, so repeated calls work on
        // whichever room is still first.
        ListView unallotted = ((View) field(cards, "unallottedFragment")).findViewById(R.id.tab_regainroomcard_listview);
        row(unallotted, 0).findViewById(R.id.item_member_groups_btn_oper).performClick();
        CustomDialog keypad = (CustomDialog) ShadowDialog.getLatestDialog();
        ViewGroup keyboard = keypad.findViewById(R.id.dialog_allotroom_view_keyboard);
        // Key index k maps to row k / 3 and column k % 3 of the keyboard grid. The test's sequence
        // 0, 1, 11, 2 taps (0,0), (0,1), (3,2) and (0,2), which the test labels 1, 2, delete and
        // 3, so the number entered is "13".
        for (int k : keys) {
            ((ViewGroup) keyboard.getChildAt(k / 3)).getChildAt(k % 3).performClick();
        }
        // With no keys, the entry is empty and the screen answers with a toast instead of saving.
        // handOutRoomCards checks this.
        keypad.findViewById(R.id.btn_enter).performClick();
    }

    private AllotRoomCardActivity handOutCards() {
        // Keys 0 and 1 type "12" into the first unallotted room. rollCallDetailsSortAndLeaving
        // relies on that number being taken.
        AllotRoomCardActivity cards = openTripItem(ALLOTCARD, AllotRoomCardActivity.class);
        idleUntil(() -> !loading());
        keypadNumber(cards, 0, 1);
        cards.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        return cards;
    }

    private String tripItemToast(int position) {
        // The toast record is cleared first, so the toast returned comes from this tap alone.
        ShadowToast.reset();
        AdapterView<?> grid = home.findViewById(R.id.tab_trip_gridview);
        grid.performItemClick(null, position, position);
        // No started activity means the tile was refused. The returned toast says why, for example
        // that rooms are not allotted yet.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        return ShadowToast.getTextOfLatestToast();
    }

    private static LogBean lastLog() {
        // Index 0 is the newest log. After a Complete the tests find the step's own entry at index
        // 1, with a later entry, type "7" in callTheRoll, above it.
        return (LogBean) DatabaseOps.getLogs().get(0);
    }

    @Test
    public void callTheRoll() {
        loginAndImport();
        CallTheRollActivity roll = openTripItem(ROLLCALL, CallTheRollActivity.class);
        // allPage is the "all visitors" page. Its adapter is built asynchronously, hence the wait
        // below.
        RollCallListView all = ReflectionHelpers.getField(roll, "allPage");
        idleUntil(() -> all.adapter != null);
        int total = DatabaseOps.getMemberCount();
        // Tab 1 counts every visitor, so it must equal the database member count.
        assertEquals(total + "", tabCount(roll, R.id.tab_button_1));

        // the batch button sets everyone on arrival
        roll.findViewById(R.id.btn_batching).performClick();
        CustomDialog batch = (CustomDialog) ShadowDialog.getLatestDialog();
        ListView items = batch.findViewById(R.id.custom_dialog_view_listview);
        // Batch option 0 marks everyone arrived, so tab 2 reaches the total and tab 4, which
        // counts absent visitors, stays at 0.
        items.performItemClick(null, 0, 0);
        idleUntil(() -> !loading());
        assertEquals(total + "", tabCount(roll, R.id.tab_button_2));
        assertEquals("0", tabCount(roll, R.id.tab_button_4));

        // a row's "absent" radio button
        ListView listView = all.findViewById(R.id.tab_rillcall_listview);
        MemberBean first = (MemberBean) all.adapter.getItem(0);
        View row = all.adapter.getView(0, null, listView);
        // A fresh row view is used so its radio button fires the adapter's handler. Marking the
        // first visitor absent saves status "0" and moves one count from tab 2 to tab 4.
        row.findViewById(R.id.item_rollcall_radiobtn_absent).performClick();
        idleUntil(() -> "1".equals(tabCount(roll, R.id.tab_button_4)));
        assertEquals("0", member(first.getMemberId()).getRollCallStatus());
        assertEquals((total - 1) + "", tabCount(roll, R.id.tab_button_2));

        // the row pop-up: call and SMS
        row.findViewById(R.id.item_rollcall_view_item).performClick();
        all.adapter.popupWindow.getContentView().findViewById(R.id.item_rollcall_btn_tel).performClick();
        Intent call = shadowOf(roll).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + first.getTel(), call.getDataString());
        MemberBean second = (MemberBean) all.adapter.getItem(1);
        // The popup is reopened for row 1 because each row tap rebuilds it. Its SMS button hands
        // the visitor to MsmEditActivity through Application.selectedMembers.
        all.adapter.getView(1, null, listView).findViewById(R.id.item_rollcall_view_item).performClick();
        all.adapter.popupWindow.getContentView().findViewById(R.id.item_rollcall_btn_msm).performClick();
        assertEquals(MsmEditActivity.class.getName(), shadowOf(roll).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second.getMemberId(), Application.selectedMembers.get(0).getMemberId());

        // Complete uploads: log row, step flag kept in the database
        roll.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        // Complete logs the roll call as type "1" and then a type "7" entry above it. It also
        // stores the completed flag in the roll list info, which later screens read.
        assertEquals("1", ((LogBean) DatabaseOps.getLogs().get(1)).getOpertype());
        assertEquals("7", lastLog().getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getRollCallComplete());
        assertEquals(roll.getString(R.string.log_oper_type_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rollCallDetailsSortAndLeaving() {
        loginAndImport();
        // Two rooms of one visitor each. handOutCards then gives only the first room a card, so
        // exactly one grouped visitor is left without a room number.
        allotRooms(2);
        handOutCards();                                   // the first room gets card number 12
        CallTheRollActivity roll = openTripItem(ROLLCALL, CallTheRollActivity.class);
        RollCallListView all = field(roll, "allPage");
        idleUntil(() -> !loading() && all.adapter != null);
        ListView listView = all.findViewById(R.id.tab_rillcall_listview);
        int pos = 0;
        // Looks for a visitor who has a group but an empty room number, which is the member of the
        // second room. Editing them is what lets the number 12 clash with the first room.
        while (!(((MemberBean) all.adapter.getItem(pos)).getMemberGroup().length() > 0
                && ((MemberBean) all.adapter.getItem(pos)).getRoomNum().isEmpty())) {
            pos++;
        }
        MemberBean visitor = (MemberBean) all.adapter.getItem(pos);
        View row = all.adapter.getView(pos, null, listView);
        row.findViewById(R.id.item_rollcall_view_item).performClick();
        all.adapter.popupWindow.getContentView().findViewById(R.id.item_rollcall_btn_details).performClick();
        CustomDialog details = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(roll.getString(R.string.item_rollcalllist_non_arrival),
                ((TextView) details.findViewById(R.id.dialog_details_member_btn_rollcall)).getText().toString());
        EditText number = details.findViewById(R.id.dialog_details_member_edit_allotcard);
        // 12 is already the first room's card, so the details dialog refuses it with the "room
        // number exists" toast and saves nothing.
        number.setText("12");
        details.findViewById(R.id.btn_enter).performClick();
        assertEquals(roll.getString(R.string.dailog_allot_roomcard_roomnum_exist), ShadowToast.getTextOfLatestToast());
        // A free number is saved to the member's room number, which the database reread confirms.
        number.setText("77");
        details.findViewById(R.id.btn_enter).performClick();
        assertEquals(roll.getString(R.string.warning_update_member_success), ShadowToast.getTextOfLatestToast());
        assertEquals("77", member(visitor.getMemberId()).getRoomNum());

        // sorting by the spinner
        roll.findViewById(R.id.view_title_bar_spinner_right).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview);
        // Option 1 of the sort spinner re-sorts the list behind the loading dialog. The wait ends
        // only when the adapter's mode shows the new order.
        options.performItemClick(null, 1, 1);
        idleUntil(() -> !loading() && all.adapter.mode == 1);

        // leaving unfinished asks; "not complete" just closes
        roll.findViewById(R.id.view_title_bar_btn_back).performClick();
        CustomDialog ask = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(roll.getString(R.string.warning_sure_rollcall_complete),
                ((TextView) ask.findViewById(R.id.custom_dialog_txt_message)).getText().toString());
        // Button 1 of the unfinished-roll-call prompt is the "not complete" answer. It closes the
        // screen without uploading.
        ask.findViewById(R.id.custom_dialog_btn_1).performClick();
        assertTrue(roll.isFinishing());
    }

    @Test
    public void speedRollCall() {
        loginAndImport();
        SpeedCallActivity speed = openTripItem(SPEEDCALL, SpeedCallActivity.class);
        idleUntil(() -> !loading());
        int total = DatabaseOps.getMemberCount();
        assertEquals(total + "", tabCount(speed, R.id.tab_button_1));
        // notOperatedMembers is the queue the arrival buttons work through. Its first two entries
        // are recorded before any tap because each tap takes the head of the queue.
        ArrayList<MemberBean> waiting = field(speed, "notOperatedMembers");
        String first = waiting.get(0).getMemberId(), second = waiting.get(1).getMemberId();

        // Arrival marks the first queued visitor "1" and not-arrival marks the next "2". Each
        // waits for its tab count, and together they leave total - 2 on tab 1.
        speed.findViewById(R.id.btn_arrival).performClick();
        idleUntil(() -> "1".equals(tabCount(speed, R.id.tab_button_2)));
        speed.findViewById(R.id.btn_not_arrival).performClick();
        idleUntil(() -> "1".equals(tabCount(speed, R.id.tab_button_3)));
        assertEquals((total - 2) + "", tabCount(speed, R.id.tab_button_1));
        assertEquals("1", member(first).getRollCallStatus());
        assertEquals("2", member(second).getRollCallStatus());

        // a visitor on the arrived tab moves to not arrived
        ListView arrived = speed.findViewById(R.id.list_arrival);
        // Tapping an arrived visitor flips them to not arrived. Tab 2 drops to 0, tab 3 rises to 2
        // and their status becomes "2".
        arrived.performItemClick(null, 0, 0);
        idleUntil(() -> "2".equals(tabCount(speed, R.id.tab_button_3)));
        assertEquals("0", tabCount(speed, R.id.tab_button_2));
        assertEquals("2", member(first).getRollCallStatus());

        // On this screen the title bar's right image button plays the role of Complete and logs
        // type "7".
        speed.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        idleUntil(() -> !loading());
        assertEquals("7", lastLog().getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getRollCallComplete());
    }

    @Test
    public void allotRooms() {
        loginAndImport();
        AllotRoomActivity rooms = openTripItem(ALLOTROOM, AllotRoomActivity.class);
        idleUntil(() -> !loading());
        int total = DatabaseOps.getMemberCount();
        assertEquals(total + "", tabCount(rooms, R.id.tab_button_1));
        View groups = field(rooms, "unallottedFragment");
        ListView unallotted = groups.findViewById(R.id.tab_allot_groups_listview);
        ListView group = groups.findViewById(R.id.view_member_groups_listview);
        String a = ((MemberBean) unallotted.getAdapter().getItem(0)).getMemberId();
        // Three taps move the first three unallotted visitors into the open group, which is shown
        // as "01".
        unallotted.performItemClick(null, 0, 0);
        unallotted.performItemClick(null, 0, 0);
        unallotted.performItemClick(null, 0, 0);
        assertEquals("01", ((TextView) groups.findViewById(R.id.view_member_groups_txt_id)).getText().toString());
        // a visitor tapped inside the group goes back
        group.performItemClick(null, 2, 2);
        assertEquals(total - 2, unallotted.getAdapter().getCount());
        // Committing the group makes room 1 with two visitors. Tab 2 counts visitors, so it shows
        // 2, and the member's group is stored as "1", not the "01" shown on screen.
        groups.findViewById(R.id.view_member_groups_btn_oper).performClick();
        assertEquals("2", tabCount(rooms, R.id.tab_button_2));
        assertEquals("1", member(a).getMemberGroup());

        // re-allot asks first, then frees the room
        ListView allotted = ((View) field(rooms, "allottedFragment")).findViewById(R.id.tab_regainroomcard_listview);
        // Re-allotting asks first. Confirming frees the whole room, so tab 2 returns to 0 and the
        // group goes back to "0".
        row(allotted, 0).findViewById(R.id.item_member_groups_btn_oper).performClick();
        assertEquals(rooms.getString(R.string.warning_sure_reallot_room), confirmLatest());
        assertEquals("0", tabCount(rooms, R.id.tab_button_2));
        assertEquals("0", member(a).getMemberGroup());

        unallotted.performItemClick(null, 0, 0);
        groups.findViewById(R.id.view_member_groups_btn_oper).performClick();
        rooms.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        // Room allotment logs as type "2" at index 1 and sets the allot-room flag.
        assertEquals("2", ((LogBean) DatabaseOps.getLogs().get(1)).getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getAllotRoomComplete());
    }

    @Test
    public void handOutRoomCards() {
        loginAndImport();
        // Before any room is allotted, the card tile refuses with a toast and starts nothing.
        assertEquals(home.getString(R.string.warning_not_allot_room), tripItemToast(ALLOTCARD));
        allotRooms(2);
        AllotRoomCardActivity cards = openTripItem(ALLOTCARD, AllotRoomCardActivity.class);
        idleUntil(() -> !loading());
        // Card tab 1 counts rooms, not visitors. allotRooms(2) made two single-visitor rooms.
        assertEquals("2", tabCount(cards, R.id.tab_button_1));

        // An empty number only shows the title text as a toast and leaves the keypad open, so it
        // is dismissed by hand before the next entry.
        keypadNumber(cards);
        assertEquals(cards.getString(R.string.dailog_allot_roomcard_title), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        keypadNumber(cards, 0, 1, 11, 2);                 // 1, 2, delete, 3
        assertEquals("1", tabCount(cards, R.id.tab_button_2));
        // allottedCards holds the rooms that have cards, in order. Its first room is the one that
        // just took "13".
        ItemSetBean room = (ItemSetBean) ((ArrayList) field(cards, "allottedCards")).get(0);
        String visitor = ((MemberBean) room.getItems().get(0)).getMemberId();
        assertEquals("13", member(visitor).getRoomNum());
        // Keys 0 and 2 type "13" again for the other room. That number is taken, so the keypad is
        // refused and has to be dismissed.
        keypadNumber(cards, 0, 2);
        assertEquals(cards.getString(R.string.dailog_allot_roomcard_roomnum_exist), ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // taking the card back asks first
        cards.findViewById(R.id.tab_button_2).performClick();
        ListView allotted = ((View) field(cards, "allottedFragment")).findViewById(R.id.tab_regainroomcard_listview);
        // Taking a card back asks first. Confirming clears the visitor's room number to an empty
        // string.
        row(allotted, 0).findViewById(R.id.item_member_groups_btn_oper).performClick();
        assertEquals(cards.getString(R.string.dailog_allotRoomcard_again_message), confirmLatest());
        assertEquals("", member(visitor).getRoomNum());

        // The check-code dialog shows route number and wagon number joined by "-", both taken from
        // Application.currentRollList.
        cards.findViewById(R.id.btn_checkcode).performClick();
        idleUntil(() -> !loading());
        CustomDialog code = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(Application.currentRollList.getRouteNum() + "-" + Application.currentRollList.getWagonNum(), ((TextView) code.findViewById(R.id.custom_dialog_txt_message)).getText().toString());

        cards.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        // Handing out cards logs as type "3" at index 1.
        assertEquals("3", ((LogBean) DatabaseOps.getLogs().get(1)).getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getAllotCardComplete());
    }

    @Test
    public void regainRoomCards() {
        loginAndImport();
        // One room and no card yet, so the take-back tile refuses with its own toast.
        allotRooms(1);
        assertEquals(home.getString(R.string.warning_not_allot_card), tripItemToast(REGAINCARD));
        handOutCards();
        RegainRoomCardActivity regain = openTripItem(REGAINCARD, RegainRoomCardActivity.class);
        idleUntil(() -> !loading());
        // After handOutCards the one room with a card is the one outstanding room, so tab 1 shows
        // 1.
        assertEquals("1", tabCount(regain, R.id.tab_button_1));
        ListView unregained = ((View) field(regain, "unregainedView")).findViewById(R.id.tab_regainroomcard_listview);
        ItemSetBean room = (ItemSetBean) unregained.getAdapter().getItem(0);
        String visitor = ((MemberBean) room.getItems().get(0)).getMemberId();
        // Taking the card back moves the room to tab 2 and stores status "1" for its visitor.
        // Undoing it from the regained tab asks first and sets the status back to "0".
        row(unregained, 0).findViewById(R.id.item_member_groups_btn_oper).performClick();
        assertEquals("1", tabCount(regain, R.id.tab_button_2));
        assertEquals("1", member(visitor).getRegainCardStatus());

        regain.findViewById(R.id.tab_button_2).performClick();
        ListView regained = ((View) field(regain, "regainedView")).findViewById(R.id.tab_regainroomcard_listview);
        row(regained, 0).findViewById(R.id.item_member_groups_btn_oper).performClick();
        assertEquals(regain.getString(R.string.dailog_refaingroomcard_again_message), confirmLatest());
        assertEquals("0", member(visitor).getRegainCardStatus());

        // leaving unfinished asks; "complete" there uploads and closes the screen
        regain.findViewById(R.id.view_title_bar_btn_back).performClick();
        assertEquals(regain.getString(R.string.warning_sure_regaincard_complete), confirmLatest());
        idleUntil(() -> !loading());
        assertEquals("4", ((LogBean) DatabaseOps.getLogs().get(1)).getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getRegainCardComplete());
        assertTrue(regain.isFinishing());
    }

    @Test
    public void collectMoney() {
        loginAndImport();
        // Fund collection is reached from OldHomeActivity's grid. Its tile is found by its name
        // string id rather than by a fixed position.
        OldHomeActivity old = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        AdapterView<?> grid = old.findViewById(R.id.activity_home_gridview);
        int pos = 0;
        while (((HomeItemBean) grid.getAdapter().getItem(pos)).getNameId() != R.string.home_item_gathering) {
            pos++;
        }
        grid.performItemClick(null, pos, pos);
        Intent started = shadowOf(old).getNextStartedActivity();
        GatheringActivity money = Robolectric.buildActivity(GatheringActivity.class, started).setup().get();
        // The screen loads behind the loading dialog and fills tab 1 only afterwards, so both
        // conditions are waited on.
        idleUntil(() -> !loading() && !"".equals(tabCount(money, R.id.tab_button_1)));
        ArrayList<MemberBean> ungathered = field(money, "ungatheredItems");
        MemberBean payer = ungathered.get(0);
        int count = ungathered.size();

        ListView list = ((View) field(money, "ungatheredView")).findViewById(R.id.activity_import_listview);
        row(list, 0).findViewById(R.id.item_collect).performClick();
        // The collect dialog is a plain AlertDialog whose amount field starts as the payer's
        // agency fund.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText amount = dialog.findViewById(R.id.dailog_gathering);
        assertEquals(payer.getAgencyFund(), amount.getText().toString());
        // An empty amount is refused with a toast. One pass of the main looper lets the toast
        // post, and the dialog stays open.
        amount.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(money.getString(R.string.dailog_gathering_payment), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        amount.setText("150");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Tab 2 shows gathered count / gathered sum, so one payment of 150 gives "1/150", and tab
        // 1's count part drops by one.
        idleUntil(() -> tabCount(money, R.id.tab_button_2).equals("1/150"));
        assertEquals((count - 1) + "", tabCount(money, R.id.tab_button_1).split("/")[0]);
        assertEquals("1", member(payer.getMemberId()).getAgencyfundStatus());
        assertEquals("150", member(payer.getMemberId()).getPayment());

        // undo on the gathered tab asks first
        money.findViewById(R.id.tab_button_2).performClick();
        ListView gathered = ((View) field(money, "gatheredView")).findViewById(R.id.activity_import_listview);
        // Undoing a payment asks first. Confirming returns tab 2 to "0/0" and the fund status to
        // "0".
        row(gathered, 0).findViewById(R.id.item_collect).performClick();
        assertEquals(money.getString(R.string.dailog_gathering_again_message), confirmLatest());
        idleUntil(() -> tabCount(money, R.id.tab_button_2).equals("0/0"));
        assertEquals("0", member(payer.getMemberId()).getAgencyfundStatus());
        // a row recycled from a member with no fund status shows the next one; a null payment shows 0.00
        MemberBean blank = new MemberBean(), paid = new MemberBean();
        paid.setAgencyfundStatus("1");
        paid.setPayment(null);
        CollectAdapter collect = new CollectAdapter(money, new ArrayList<>(Arrays.asList(blank, paid)), null);
        // Row 0 comes from a member with no fund status, and its view is passed back as
        // convertView for row 1. The name must be visible again, and the null payment must show as
        // "0.00".
        View recycled = collect.getView(1, collect.getView(0, null, list), list);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.item_rollcall_txt_name).getVisibility());
        assertEquals("0.00", ((TextView) recycled.findViewById(R.id.item_rollcall_txt_travel)).getText().toString());

        // The right title button completes fund collection, logged as type "5".
        money.findViewById(R.id.view_title_bar_btn_right).performClick();
        idleUntil(() -> !loading());
        assertEquals("5", ((LogBean) DatabaseOps.getLogs().get(1)).getOpertype());
        assertEquals("true", DatabaseOps.getRollListInfo(Application.guideId).getGatheringMoneyComplete());
    }

    private static void tapSetting(SettingActivity settings, int icon) {
        // Rows are found by icon resource instead of by position, so reordering the settings list
        // does not break the tests. The search loop has no bound, so the icon must be present.
        ListView list = settings.findViewById(R.id.listview);
        ArrayList<SettingBean> rows = field(settings, "items");
        int pos = 0;
        while (rows.get(pos).getIcon() != icon) {
            pos++;
        }
        list.performItemClick(null, pos, pos);
    }

    @Test
    public void uploadFromSettingsAndItsFailure() {
        loginAndImport();
        // a visitor list of a route the server does not know: the upload fails with the server's message
        ArrayList<MemberBean> members = DatabaseOps.getMembers();
        for (MemberBean m : members) {
            m.setRouteId("999999");
        }
        DatabaseOps.saveMembers(members);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapSetting(settings, R.drawable.icon_setting_upload_log);
        idleUntil(() -> !loading());
        // The failed upload is still logged, as type "8", with the failure text built from the
        // current guide's real name, and the server's reply is shown as the toast.
        assertEquals("8", lastLog().getOpertype());
        assertEquals(settings.getString(R.string.log_oper_type_uplog_fail, Application.currentGuide.getRealName()), lastLog().getOper());
        assertEquals("线路不存在", ShadowToast.getTextOfLatestToast());

        // needPay is reset right after the tap. The toast is read afterwards, and the flag does
        // not carry over to later taps.
        Application.needPay = true;
        tapSetting(settings, R.drawable.icon_setting_upload_log);
        Application.needPay = false;
        assertEquals(settings.getString(R.string.need_pay), ShadowToast.getTextOfLatestToast());
        // With hasRollList false, the upload option prompts that nothing has been imported instead
        // of uploading.
        Application.hasRollList = false;
        tapSetting(settings, R.drawable.icon_setting_upload_log);
        CustomDialog prompt = (CustomDialog) ShadowDialog.getLatestDialog();
        assertEquals(settings.getString(R.string.activity_import_notimport),
                ((TextView) prompt.findViewById(R.id.custom_dialog_txt_message)).getText().toString());
    }

    @Test
    public void operationHistoryReopensTheScreen() {
        loginAndImport();
        CallTheRollActivity roll = openTripItem(ROLLCALL, CallTheRollActivity.class);
        idleUntil(() -> !loading());
        // Completing the roll call writes two log entries, which is the count the history list
        // waits for below.
        roll.findViewById(R.id.btn_complete).performClick();
        idleUntil(() -> !loading());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tapSetting(settings, R.drawable.icon_setting_history);
        Intent started = shadowOf(settings).getNextStartedActivity();
        HistoryOperateActivity history = Robolectric.buildActivity(HistoryOperateActivity.class, started).setup().get();
        ListView logs = history.findViewById(R.id.activity_historyoperate_listview);
        idleUntil(() -> logs.getAdapter() != null && logs.getAdapter().getCount() == 2);
        // The history list keeps the newest-first order, so the roll call entry, type "1", is row
        // 1. Tapping it reopens CallTheRollActivity.
        assertEquals("1", ((LogBean) logs.getAdapter().getItem(1)).getOpertype());
        logs.performItemClick(null, 1, 1);
        assertEquals(CallTheRollActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
    }
}
