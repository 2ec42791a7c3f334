/*
 * Robolectric tests of the messaging features. They cover mass SMS from the Trip page through
 * MsmEditActivity and MsmService, the SMS library of built-in and own texts, and the notification
 * lists with their read, delete and urgent pop-up handling. SmsProvider stands in for the phone's
 * conversation and SMS providers and is registered again before every test, after Application's
 * selected members are emptied. Results are read from toasts, ShadowSmsManager's last sent text,
 * the provider's rows, the notification view and the app's database, which the tests also seed
 * through their own connection. Work done on the app's threads is awaited with idleUntil instead
 * of being asserted at once.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.SmsManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.MassMsmActivity;
import com.quavalia.etoou.activity.MsmEditActivity;
import com.quavalia.etoou.activity.NotificationActivity;
import com.quavalia.etoou.activity.NotificationInfoActivity;
import com.quavalia.etoou.activity.OrderNotificationActivity;
import com.quavalia.etoou.activity.TripNotificationActivity;
import com.quavalia.etoou.activity.SmsLibraryActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.NotificationBean;
import com.quavalia.etoou.service.MsmService;
import com.quavalia.etoou.service2.MessageService;
import com.quavalia.etoou.view.OrderMenuView;
import com.quavalia.etoou.widgets.EmergencyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.text.Collator;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /** Stands in for the phone's SMS provider: one conversation thread, and the rows written to content://sms. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Static, so a test can read rows written through a provider instance it never holds.
         */
        static final ArrayList<ContentValues> rows = new ArrayList<>();
        /**
         * This is the uri of the latest query, kept so a test can check which recipients were
         * asked for a thread id.
         */
        static Uri threadQuery;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query answers one row with _id 7, so any thread-id lookup through this
            // provider gets thread 7.
            threadQuery = uri;
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            cursor.addRow(new Object[]{7L});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The add and the size read happen under one lock, so concurrent inserts cannot get
            // the same row number.
            synchronized (rows) {
                rows.add(values);
                return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            }
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void resetShared() {
        // Application's selections are static, and clearing them keeps one test's picks out of the
        // next. The shadow's last sent params are cleared so that an earlier text cannot end a
        // sending wait.
        Application.selectedMemberIds.clear();
        Application.selectedMembers.clear();
        SmsProvider.rows.clear();
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        // Registering under both authorities sends the thread-id lookup (mms-sms) and the message
        // inserts (sms) to SmsProvider.
        Robolectric.setupContentProvider(SmsProvider.class, "mms-sms");
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a grid item of a Home page and returns the activity it starts, created. */
    private static <T extends Activity> T open(Activity from, AdapterView<?> grid, int position, Class<T> type) {
        // The grid listener receives a null view, so it has to act on the position alone.
        grid.performItemClick(null, position, position);
        return TestSupport.open(from, type);
    }

    /** Logs in, imports a route and opens the mass SMS screen from the Trip page, its visitors loaded. */
    private static MassMsmActivity openMassMsm() {
        HomeActivity home = TestSupport.loginToHome();
        TestSupport.importFirstRoute();
        // Position 11 of the Trip grid is the mass SMS entry.
        MassMsmActivity mass = open(home, home.findViewById(R.id.tab_trip_gridview), 11, MassMsmActivity.class);
        ListView all = mass.findViewById(R.id.tab_massmsm_listview);
        // Visitors load off the main thread, so the test waits until the adapter exists and has
        // rows.
        idleUntil(() -> all.getAdapter() != null && all.getAdapter().getCount() > 0);
        return mass;
    }

    /** Ticks the row's check box, as the user taps it. */
    private static void tick(ListView list, int position) {
        // The checkbox is clicked in a freshly built row view that is never attached to the list.
        // The checked state therefore has to be kept outside the view for later checks and the
        // send button to see it.
        View row = list.getAdapter().getView(position, null, list);
        row.findViewById(R.id.item_massmsm_checkbox_select).performClick();
    }

    private static MsmEditActivity send(MassMsmActivity mass) {
        mass.findViewById(R.id.btn_mass_send).performClick();
        Intent started = shadowOf(mass).getNextStartedActivity();
        assertEquals(MsmEditActivity.class.getName(), started.getComponent().getClassName());
        // The editor is built from the intent the send button started, so it receives whatever
        // extras that intent carries.
        return Robolectric.buildActivity(MsmEditActivity.class, started).setup().get();
    }

    @Test
    public void massSmsSendsOneTextPerVisitorAndCountsResults() throws Exception {
        MassMsmActivity mass = openMassMsm();
        ListView all = mass.findViewById(R.id.tab_massmsm_listview);
        int count = all.getAdapter().getCount();
        // Select all toggles: the first press ticks every row and the second unticks them all, and
        // the count on the send button follows each time.
        mass.findViewById(R.id.btn_select_all).performClick();
        assertEquals("发送(" + count + ")", text(mass, R.id.btn_mass_send));
        mass.findViewById(R.id.btn_select_all).performClick();
        assertEquals("发送(0)", text(mass, R.id.btn_mass_send));
        tick(all, 0);
        tick(all, 1);
        assertEquals("发送(2)", text(mass, R.id.btn_mass_send));

        MsmEditActivity edit = send(mass);
        String first = Application.selectedMembers.get(0).getName();
        String second = Application.selectedMembers.get(1).getName();
        // The editor shows the selected names joined by commas, in the order of
        // Application.selectedMembers.
        assertEquals(first + "," + second, text(edit, R.id.activity_msm__et_name));
        ((EditText) edit.findViewById(R.id.activity_msm_et_content)).setText("明早七点集合");
        // The counter shows how many characters remain out of 140. The six typed characters leave
        // 140 − 6 = 134.
        assertEquals("134", text(edit, R.id.text_number));
        edit.findViewById(R.id.activity_msm_btn_send).performClick();
        assertEquals(edit.getString(R.string.msm_content_send), toast());
        assertTrue(edit.isFinishing());
        // Sending also writes a log row, and the newest row must have opertype 6.
        assertEquals("6", column("select opertype from table_log order by id desc").get(0));

        // The editor starts MsmService by action, but Robolectric only records started services.
        // The test therefore builds the service from that intent and delivers one start command
        // itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.quavalia.etoou.service.MsmService", start.getAction());
        Robolectric.buildService(MsmService.class, start).create().startCommand(0, 1);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        Set<String> sent = new HashSet<>();
        // Only the latest sent text is kept, so each poll records its destination until two
        // different numbers have been seen. Every text must carry the typed content.
        idleUntil(() -> {
            ShadowSmsManager.TextSmsParams last = sms.getLastSentTextMessageParams();
            if (last != null) {
                assertEquals("明早七点集合", last.getText());
                sent.add(last.getDestinationAddress());
            }
            return sent.size() == 2;
        });
        assertTrue(sent.contains(Application.selectedMembers.get(0).getTel()));
        assertTrue(sent.contains(Application.selectedMembers.get(1).getTel()));

        // Only the last text's sent intent is fired, with RESULT_OK. That gives one provider row
        // and a summary of two sent, one succeeded and none failed.
        sms.getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
        idleUntil(() -> SmsProvider.rows.size() == 1);
        // Type 2 is the SMS provider's sent-box value.
        assertEquals(2, (int) SmsProvider.rows.get(0).getAsInteger("type"));
        assertEquals("明早七点集合", SmsProvider.rows.get(0).getAsString("body"));
        assertEquals("共发送2条，成功1条，失败0条;", progressText());
    }

    /** The summary line of MsmService's progress notification. */
    private static String progressText() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the app_name string id, used as the notification id.
        // Its RemoteViews are inflated so the summary text can be read.
        View shown = shadowOf(nm).getNotification(R.string.app_name).contentView
                .apply(RuntimeEnvironment.getApplication(), null);
        return ((TextView) shown.findViewById(R.id.msm_view_load_notify_msg)).getText().toString();
    }

    @Test
    public void massSmsRefusesNoRecipientsAndEmptyTextAndSorts() {
        MassMsmActivity mass = openMassMsm();
        mass.findViewById(R.id.btn_mass_send).performClick();
        assertEquals(mass.getString(R.string.activity_massmsm_please_select), toast());
        // With nothing ticked, send shows a toast and starts no editor.
        assertNull(shadowOf(mass).getNextStartedActivity());

        mass.findViewById(R.id.view_title_bar_spinner_right).performClick();
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview);
        // Option 1 of the spinner's list dialog sorts by submitter. The wait needs both the new
        // spinner label and no loading dialog, because the list is reloaded.
        options.performItemClick(null, 1, 1);
        ListView all = mass.findViewById(R.id.tab_massmsm_listview);
        idleUntil(() -> "按报名人".equals(text(mass, R.id.view_title_bar_spinner_right)) && !loadingShown());
        Collator collator = Collator.getInstance(Locale.CHINA);
        // This mirrors SortComparator mode 1: adjacent submitters must never decrease under a
        // Collator for Locale.CHINA. Ties that the comparator breaks by pinyin are not checked.
        for (int i = 1; i < all.getAdapter().getCount(); i++) {
            assertTrue(collator.compare(((MemberBean) all.getAdapter().getItem(i - 1)).getSubmitter(),
                    ((MemberBean) all.getAdapter().getItem(i)).getSubmitter()) <= 0);
        }

        tick(all, 0);
        MsmEditActivity edit = send(mass);
        edit.findViewById(R.id.activity_msm_btn_send).performClick();
        assertEquals(edit.getString(R.string.msm_please_input_context), toast());
        // An empty content is refused with a toast, and no service is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        EditText content = edit.findViewById(R.id.activity_msm_et_content);
        // At 140 characters the field drops a further insert, so the length stays 140 and the
        // counter reads 0. After a two-character insert the cursor still ends at 140.
        content.setText(new String(new char[140]).replace('\0', 'x'));
        content.setSelection(140);
        content.getText().insert(140, "y");
        assertEquals(140, content.getText().length());
        assertEquals("0", text(edit, R.id.text_number));
        content.getText().insert(140, "yz");
        assertEquals(140, content.getSelectionEnd());
    }

    /** Hands MsmService the recipients the editor leaves in Application, as MsmEditActivity does. */
    private static MemberBean visitor(String name, String tel) {
        // Only the name and phone number are set; every other field keeps MemberBean's default.
        MemberBean member = new MemberBean();
        member.setName(name);
        member.setTel(tel);
        return member;
    }

    @Test
    public void msmServiceSendsEachNumberOnceDividesLongTextsAndReportsFailures() throws Exception {
        // Two visitors share one number and one has none. The service must text the shared number
        // once and report the empty one separately.
        Application.selectedMembers.add(visitor("甲", "13900001000"));
        Application.selectedMembers.add(visitor("乙", "13900001000"));
        Application.selectedMembers.add(visitor("丙", ""));
        Application.recipientNames = "甲,乙,丙";
        // A hundred characters exceed DividingSmsManager's 67-character part, so the body splits
        // into two parts of 67 and 33.
        String body = new String(new char[100]).replace('\0', '游');
        Intent start = new Intent("com.quavalia.etoou.service.MsmService").putExtra("msm_content", body);
        Robolectric.buildService(MsmService.class, start).create().startCommand(0, 1);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        idleUntil(() -> sms.getLastSentTextMessageParams() != null);
        ArrayList<String> parts = SmsManager.getDefault().divideMessage(body);
        assertTrue(parts.size() > 1);
        // The latest sent single text equals the final part, so the parts go out one text each
        // with the last part sent last.
        assertEquals(parts.get(parts.size() - 1), sms.getLastSentTextMessageParams().getText());
        assertEquals("13900001000", sms.getLastSentTextMessageParams().getDestinationAddress());

        // Failing that part's sent intent makes the service store one row of type 5, the
        // provider's failed-box value, for that number.
        sms.getLastSentTextMessageParams().getSentIntent().send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        idleUntil(() -> SmsProvider.rows.size() == 1);
        assertEquals(5, (int) SmsProvider.rows.get(0).getAsInteger("type"));
        assertEquals("13900001000", SmsProvider.rows.get(0).getAsString("address"));
        // The thread lookup must have asked for exactly that one recipient.
        assertEquals("[13900001000]", SmsProvider.threadQuery.getQueryParameters("recipient").toString());
        Context c = RuntimeEnvironment.getApplication();
        // The summary counts three recipients, no successes and one failure. It then appends the
        // notices for the empty number and the repeated number.
        assertEquals("共发送3条，成功0条，失败1条;" + c.getString(R.string.notice_msm_number_null)
                + c.getString(R.string.notice_msm_number_again), progressText());
    }

    private static boolean loadingShown() {
        // Used to wait out loading: true while the most recently shown dialog is still up.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    private static ListView dialogList() {
        return ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview);
    }

    private static void longPress(ListView list, int position) {
        // The listener is called directly and must consume the long press by returning true.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, position, position));
    }

    /** Types into the add/edit dialog of the SMS library and taps its OK button. */
    private static void enterText(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dailog_msmlibrary_edit)).setText(value);
        dialog.findViewById(R.id.btn_enter).performClick();
    }

    private static String savedDefault() {
        // This is the library's remembered default text under msmdefault in spkey_file_msm, or ""
        // when none is saved.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spkey_file_msm", Context.MODE_PRIVATE)
                .getString("msmdefault", "");
    }

    private static ArrayList<String> ownTexts() {
        // Own texts live in table_msm and come back newest first.
        return column("select message from table_msm order by id desc");
    }

    @Test
    public void smsLibraryAddsPicksEditsAndDeletesOwnTexts() {
        MassMsmActivity mass = openMassMsm();
        mass.findViewById(R.id.btn_select_all).performClick();
        MsmEditActivity edit = send(mass);
        edit.findViewById(R.id.activity_msm_btn_mode).performClick();
        Intent opened = shadowOf(edit).getNextStartedActivity();
        SmsLibraryActivity lib = Robolectric.buildActivity(SmsLibraryActivity.class, opened).setup().get();
        ListView list = lib.findViewById(R.id.activity_smslibrary_listview);
        idleUntil(() -> list.getAdapter() != null);
        // A fresh library lists only the built-in texts of msg_content_array, so own texts start
        // at index builtIn.
        int builtIn = lib.getResources().getStringArray(R.array.msg_content_array).length;
        assertEquals(builtIn, list.getAdapter().getCount());

        lib.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        enterText("请带好雨具");
        // Adding a text appends it after the built-in ones and stores exactly one own row.
        assertEquals(lib.getString(R.string.dailog_msmlibrary_content_create), toast());
        assertEquals(builtIn + 1, list.getAdapter().getCount());
        assertEquals("[请带好雨具]", ownTexts().toString());
        longPress(list, builtIn);
        // Option 0 of the long-press menu edits the text, replacing its row instead of adding one.
        dialogList().performItemClick(null, 0, 0);
        enterText("请带好雨衣");
        assertEquals("[请带好雨衣]", ownTexts().toString());
        // Tapping a row saves its text as the default.
        list.performItemClick(null, builtIn, builtIn);
        assertEquals("请带好雨衣", savedDefault());
        lib.findViewById(R.id.btn_enter).performClick();
        // OK finishes with result code 1. Handing that result to the editor must put the chosen
        // text into its content field.
        assertEquals(1, shadowOf(lib).getResultCode());
        shadowOf(edit).receiveResult(opened, 1, shadowOf(lib).getResultIntent());
        assertEquals("请带好雨衣", text(edit, R.id.activity_msm_et_content));

        // A second library, built without an intent, edits the same own text. Editing the current
        // default also updates the saved default.
        SmsLibraryActivity again = Robolectric.buildActivity(SmsLibraryActivity.class).setup().get();
        ListView list2 = again.findViewById(R.id.activity_smslibrary_listview);
        idleUntil(() -> list2.getAdapter() != null);
        longPress(list2, builtIn);
        dialogList().performItemClick(null, 0, 0);
        enterText("请带好雨伞");
        assertEquals(again.getString(R.string.dailog_msmlibrary_content_edit), toast());
        assertEquals("[请带好雨伞]", ownTexts().toString());
        assertEquals("请带好雨伞", savedDefault());
        longPress(list2, builtIn);
        // Option 1 deletes; the deletion runs in the background, and afterwards the default that
        // pointed at the text is cleared.
        dialogList().performItemClick(null, 1, 1);
        idleUntil(() -> again.getString(R.string.dailog_msmlibrary_delete_sucess).equals(toast()));
        assertEquals(builtIn, list2.getAdapter().getCount());
        assertTrue(ownTexts().isEmpty());
        assertEquals("", savedDefault());
        // Adding the deleted text again must succeed, so nothing of it may be left in table_msm.
        again.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        enterText("请带好雨伞");
        assertEquals(again.getString(R.string.dailog_msmlibrary_content_create), toast());
    }

    @Test
    public void smsLibraryRefusesBuiltInEditsEmptyAndDuplicateTexts() {
        TestSupport.loginToHome();
        SmsLibraryActivity lib = Robolectric.buildActivity(SmsLibraryActivity.class).setup().get();
        ListView list = lib.findViewById(R.id.activity_smslibrary_listview);
        idleUntil(() -> list.getAdapter() != null);
        longPress(list, 0);
        // Long-pressing a built-in text only shows a toast.
        assertEquals(lib.getString(R.string.warring_edit_systemmsm), toast());
        lib.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        // An empty text and a copy of a built-in text are both refused, and neither reaches
        // table_msm.
        enterText("");
        assertEquals(lib.getString(R.string.dailog_msmlibrary_content_uncreate), toast());
        enterText(lib.getResources().getStringArray(R.array.msg_content_array)[0]);
        assertEquals(lib.getString(R.string.dailog_msmlibrary_content_exist), toast());
        EditText typed = ShadowDialog.getLatestDialog().findViewById(R.id.dailog_msmlibrary_edit);
        // The dialog's input is capped at 140 characters as well.
        typed.setText(new String(new char[140]).replace('\0', 'x'));
        typed.setSelection(140);
        typed.getText().insert(140, "yz");
        assertEquals(140, typed.getSelectionEnd());
        assertTrue(ownTexts().isEmpty());
    }

    /**
     * The app's database through a connection of the test's own: Application.openDatabase closes the helper
     * it handed out last, so the test must not use it while the app's worker threads do.
     */
    private static SQLiteDatabase database() {
        // The database is opened by its file name. This must match the name the app gives its
        // database, or the test would read an empty one.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("guideBoxDataBase").getPath();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    private static ArrayList<String> column(String sql, String... args) {
        SQLiteDatabase db = database();
        ArrayList<String> values = new ArrayList<>();
        // The cursor is closed by the try block before the connection closes below.
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        db.close();
        return values;
    }

    /** Stores a message in table_message, unread, as MessageService's sync does. */
    private static void store(String id, String type, String level, String from, String title) {
        SQLiteDatabase db = database();
        // is_read '2' is stored as unread; stored() counts only '1' as read. The content is the
        // title followed by 内容, which lets detail screens be checked against the title.
        db.execSQL("insert into table_message(message_id, message_title, message_type, message_content, message_create_time,"
                + " message_from_type, message_level, is_read) values (?, ?, ?, ?, '2030-01-01 08:00', ?, ?, '2')",
                new Object[]{id, title, type, title + "内容", from, level});
        db.close();
    }

    /** Titles the screen's list shows, once its load is done. */
    private static ArrayList<String> titles(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        // Waits until no dialog is shown, then builds each row's view to read its title.
        idleUntil(() -> !loadingShown());
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        }
        return titles;
    }

    /** Stored messages with this id: null if gone, else whether read. */
    private static Boolean stored(String id) {
        ArrayList<String> read = column("select is_read from table_message where message_id = ?", id);
        // null means the row is gone; otherwise true means is_read is '1'.
        return read.isEmpty() ? null : "1".equals(read.get(0));
    }

    @Test
    public void tripReminderOpensMarkedReadAndIsDeletedFromItsDetails() {
        HomeActivity home = TestSupport.loginToHome();
        // Type 0 is the message kind that the trip list shows, as the next test checks.
        store("9001", "0", "0", "0", "集合提醒");
        TripNotificationActivity trip = open(home, home.findViewById(R.id.tab_trip_gridview), 0, TripNotificationActivity.class);
        int position = titles(trip, R.id.activity_tripnotification_listview).indexOf("集合提醒");
        // Touching check_all ticks the rows; later, btn_delete removes every ticked row. A tap on
        // a row still opens its details.
        trip.findViewById(R.id.check_all).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ((ListView) trip.findViewById(R.id.activity_tripnotification_listview)).performItemClick(null, position, position);
        Intent details = shadowOf(trip).getNextStartedActivity();
        // Opening the details marks the message read in the background.
        idleUntil(() -> Boolean.TRUE.equals(stored("9001")));

        NotificationInfoActivity info = Robolectric.buildActivity(NotificationInfoActivity.class, details).setup().get();
        assertEquals("集合提醒", text(info, R.id.txt_title));
        assertEquals("集合提醒内容", text(info, R.id.txt_content));
        info.findViewById(R.id.btn_delete).performClick();
        // The details screen's delete returns RESULT_OK. Passing that result back makes the list
        // delete the message and show the success toast.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        shadowOf(trip).receiveResult(details, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        assertEquals(trip.getString(R.string.toast_delete_success), toast());
        assertFalse(titles(trip, R.id.activity_tripnotification_listview).contains("集合提醒"));
        trip.findViewById(R.id.btn_delete).performClick();
        assertEquals(0, ((ListView) trip.findViewById(R.id.activity_tripnotification_listview)).getAdapter().getCount());
        idleUntil(() -> stored("9001") == null);
        NotificationBean reminder = new NotificationBean();
        reminder.setId("9001");
        // MessageService is called directly here: saving the reminder again stores an unread row,
        // and deleting removes it.
        new MessageService().saveMessage(reminder);
        assertEquals(Boolean.FALSE, stored("9001"));
        new MessageService().deleteMessage(reminder);
        assertNull(stored("9001"));
    }

    @Test
    public void notificationListsFilterByTypeAndLevelAndDeleteTicked() {
        HomeActivity home = TestSupport.loginToHome();
        // Arguments are id, type, level, from and title. Only the type-0 message belongs on the
        // trip list, and only 9004, the one with from 1, belongs on the order list.
        store("9002", "0", "1", "0", "行程提醒");
        store("9003", "1", "0", "0", "普通消息");
        store("9004", "1", "3", "1", "订票通知");
        store("9005", "1", "1", "0", "紧急消息");
        TripNotificationActivity trip = open(home, home.findViewById(R.id.tab_trip_gridview), 0, TripNotificationActivity.class);
        ArrayList<String> shown = titles(trip, R.id.activity_tripnotification_listview);
        assertTrue(shown.contains("行程提醒"));
        assertFalse(shown.contains("普通消息") || shown.contains("订票通知") || shown.contains("紧急消息"));

        NotificationActivity messages = open(home, home.findViewById(R.id.grid_function), 1, NotificationActivity.class);
        shown = titles(messages, R.id.list_notification);
        assertTrue(shown.containsAll(Arrays.asList("普通消息", "订票通知", "紧急消息")));
        assertFalse(shown.contains("行程提醒"));
        home.findViewById(R.id.radio_order).performClick();
        // The Order page is an OrderMenuView child of the pager and holds its own grid_function.
        // The loop keeps the last match among the pager's children.
        ViewPager pager = home.findViewById(R.id.viewpager);
        AdapterView<?> orderGrid = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof OrderMenuView) {
                orderGrid = pager.getChildAt(i).findViewById(R.id.grid_function);
            }
        }
        OrderNotificationActivity orders = open(home, orderGrid, 2, OrderNotificationActivity.class);
        shown = titles(orders, R.id.list_notification);
        assertTrue(shown.contains("订票通知"));
        assertFalse(shown.contains("行程提醒") || shown.contains("普通消息") || shown.contains("紧急消息"));

        // Delete with nothing ticked shows a toast and removes nothing.
        messages.findViewById(R.id.btn_delete).performClick();
        assertEquals(messages.getString(R.string.toast_delete_not_choose_error), toast());
        assertNotNull(stored("9003"));
        View all = messages.findViewById(R.id.check_all);
        all.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ListView notes = messages.findViewById(R.id.list_notification);
        int last = notes.getAdapter().getCount() - 1;
        // The id is looked up by title, so the titles used in this test must be unique in
        // table_message.
        String lastId = column("select message_id from table_message where message_title = ?", titles(messages, R.id.list_notification).get(last)).get(0);
        notes.performItemClick(null, last, last);
        idleUntil(() -> Boolean.TRUE.equals(stored(lastId)));
        Intent details = shadowOf(messages).getNextStartedActivity();
        NotificationInfoActivity info = Robolectric.buildActivity(NotificationInfoActivity.class, details).setup().get();
        info.findViewById(R.id.btn_delete).performClick();
        shadowOf(messages).receiveResult(details, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        idleUntil(() -> stored(lastId) == null);
        // Delete removes the rest of the ticked general messages and leaves the trip reminder
        // 9002.
        messages.findViewById(R.id.btn_delete).performClick();
        assertEquals(messages.getString(R.string.toast_delete_success), toast());
        assertEquals(0, ((ListView) messages.findViewById(R.id.list_notification)).getAdapter().getCount());
        assertTrue(stored("9003") == null && stored("9004") == null && stored("9005") == null);
        assertNotNull(stored("9002"));
    }

    @Test
    public void urgentMessagesPopUpOnHomeAndAreMarkedRead() {
        TestSupport.loginToHome();
        store("9006", "1", "1", "0", "台风预警");
        store("9007", "1", "2", "0", "路线变更");
        // A new HomeActivity is built after the rows are stored. The pop-up appears once that
        // screen has loaded them.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> urgentDialog() != null);
        LinearLayout rows = urgentDialog().findViewById(R.id.linear_notification);
        ArrayList<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_title)).getText().toString());
        }
        assertTrue(shown.containsAll(Arrays.asList("台风预警", "路线变更")));
        rows.getChildAt(shown.indexOf("台风预警")).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        NotificationInfoActivity info = Robolectric.buildActivity(NotificationInfoActivity.class, details).setup().get();
        assertEquals("台风预警内容", text(info, R.id.txt_content));
        // Details opened from the pop-up hide the row of buttons.
        assertEquals(View.GONE, info.findViewById(R.id.linear_button).getVisibility());

        Dialog dialog = urgentDialog();
        // The read button closes the pop-up and marks every message it listed as read.
        dialog.findViewById(R.id.btn_read).performClick();
        assertFalse(dialog.isShowing());
        idleUntil(() -> Boolean.TRUE.equals(stored("9006")) && Boolean.TRUE.equals(stored("9007")));
    }

    /** The urgent pop-up showing the test's messages, or null. */
    private static Dialog urgentDialog() {
        Dialog found = null;
        // The last EmergencyDialog that is still showing is kept, in the order the dialogs were
        // shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof EmergencyDialog && dialog.isShowing()) {
                found = dialog;
            }
        }
        return found;
    }
}
