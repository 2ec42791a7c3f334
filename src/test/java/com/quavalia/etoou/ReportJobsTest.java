/*
 * Robolectric tests that drive the report screens the way a user would. They log in, import a
 * route, fill the tabs of the report entry screen, save to the local database, reopen the screen,
 * preview and upload, then page through and confirm reports in the result list. Private helpers
 * open screens from Home grids, open and fill the add dialog of a chosen pager page, pick entries
 * in the newest dialog's option list, and read toasts. Screen state is read through Robolectric's
 * shadows: the latest dialog, the latest toast and the next started activity. Each assertion
 * therefore checks whatever the most recent action left there, so the order of steps inside a test
 * matters.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.TestSupport.idleUntil;
import static com.quavalia.etoou.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.ReportAccountActivity;
import com.quavalia.etoou.activity.ReportAccountResultActivity;
import com.quavalia.etoou.activity.ReportAccountResultInfoActivity;
import com.quavalia.etoou.activity.ReportPreviewActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.model.ReportAccountResultBean;
import com.quavalia.etoou.service2.VisitorReportApi;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.view.HotelReportView;
import com.quavalia.etoou.view.OtherAccountView;
import com.quavalia.etoou.view.ReportAccountListView;
import com.quavalia.etoou.view.RestaurantTabView;
import com.quavalia.etoou.widgets.CustomViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Activities, dialogs, touch events and the main looper are simulated on the JVM, and their state
 * is read back through Robolectric shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {

    /** Opens a grid item of a Home page and returns the activity it starts, created. */
    private static <T extends Activity> T openFromHome(HomeActivity home, int gridId, int position, Class<T> type) {
        // performItemClick with a null view only fires the grid's item-click listener for that
        // position; nothing is laid out or touched.
        AdapterView<?> grid = home.findViewById(gridId);
        grid.performItemClick(null, position, position);
        return TestSupport.open(home, type);
    }

    private static ReportAccountActivity openReportAccount() {
        // Login and route import come first because the report entry is reached from the Trip grid
        // of a Home page that has a route.
        HomeActivity home = TestSupport.loginToHome();
        TestSupport.importFirstRoute();
        // Position 9 of the trip grid is the item that starts ReportAccountActivity in these
        // tests.
        ReportAccountActivity report = openFromHome(home, R.id.tab_trip_gridview, 9, ReportAccountActivity.class);
        // The form fills in after the activity is created, so later findViewById calls on the form
        // wait until the adult-count field exists.
        idleUntil(() -> report.findViewById(R.id.edit_adult_counts) != null);
        return report;
    }

    private static Dialog openAddDialog(ReportAccountActivity report, int page) {
        ((CustomViewPager) report.findViewById(R.id.view_custom_viewpager)).setCurrentItem(page);
        // The pager is switched first so that btn_add acts on that page; the tests use 1 for
        // scenic, 2 for lodging, 3 for dinner and 4 for other entries.
        report.findViewById(R.id.btn_add).performClick();
        // The add dialog is taken as the newest dialog Robolectric has seen, so no other dialog
        // may open between the click and this call.
        return ShadowDialog.getLatestDialog();
    }

    private static Dialog fill(Dialog dialog, Object... idsAndTexts) {
        // Arguments alternate a view id and its text, e.g. (R.id.edit_name, "x", R.id.edit_amount,
        // "50") sets two fields. An odd count throws ArrayIndexOutOfBoundsException, and a
        // misplaced type throws ClassCastException.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        // The dialog is returned so callers can chain straight to its enter button.
        return dialog;
    }

    private static void pickOption(int index) {
        // Works on the newest dialog, so it must follow the click that opened that chooser.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview);
        options.performItemClick(null, index, index);
    }

    /** The rows the report list shows (its adapter's getItem gives none). */
    @SuppressWarnings("unchecked")
    private static ArrayList<ReportAccountResultBean> reports(ReportAccountResultActivity list) {
        try {
            // Reads the private field directly. The list returned is the same object the activity
            // holds, so later reloads show through it. A renamed field becomes an AssertionError
            // here.
            java.lang.reflect.Field items = ReportAccountResultActivity.class.getDeclaredField("items");
            items.setAccessible(true);
            return (ArrayList<ReportAccountResultBean>) items.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Holds a finger on the first row of the list on a report page past the long-press time, then lifts it. */
    private static void longPressFirstRow(ReportAccountActivity report, int page, Class<?> type) {
        CustomViewPager pager = report.findViewById(R.id.view_custom_viewpager);
        pager.setCurrentItem(page);
        // Idling lets the pager lay out the chosen page, so its list has a first child to press.
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the page view of the given type inside the pager, then the ListView inside that
        // page.
        ListView rows = TestSupport.find((View) TestSupport.find(pager, type), ListView.class);
        View row = rows.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The down event lands 10 pixels in from the left and 5 below the first row's top, so it
        // hits that row.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row.getTop() + 5, 0));
        // Two seconds of looper time is well past Android's long-press timeout, so the long-click
        // handler fires before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The up event reuses the down time t, so both events form one gesture. Were the tap also
        // handled, an edit dialog would open beside the menu.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, row.getTop() + 5, 0));
        // One more second lets any posted click or dialog run before the caller counts dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String toast() {
        // Null when no toast has been shown since the last ShadowToast.reset; several loops below
        // rely on that.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void reportAccountIsSavedPreviewedAndUploaded() throws Exception {
        ReportAccountActivity report = openReportAccount();
        // basic tab: city, visitor count and a driver
        report.findViewById(R.id.btn_province).performClick();
        // Option 1 of the province chooser; the next line reads the same entry of the array so the
        // saved row can be matched against it.
        pickOption(1);
        String province = report.getResources().getStringArray(R.array.city_province_array)[1];
        ((EditText) report.findViewById(R.id.edit_adult_counts)).setText("20");
        View drivers = report.findViewById(R.id.view_drivers);
        ((EditText) drivers.findViewById(R.id.edit_name)).setText("老张");
        ((EditText) drivers.findViewById(R.id.edit_phone)).setText("13912345678");
        // Adding the driver stores its name and phone as a separate row, which is checked below as
        // data type 1.
        drivers.findViewById(R.id.btn_add).performClick();
        // scenic tab: the dialog's city chooser, and its text watcher prices the tickets
        Dialog scenic = openAddDialog(report, 1);
        scenic.findViewById(R.id.btn_province).performClick();
        pickOption(0);
        fill(scenic, R.id.edit_name, "灵隐寺", R.id.edit_adult_counts, "2", R.id.edit_adult_price, "45");
        // 2 adults at 45 each give 90 in the amount field.
        assertEquals("90", ((TextView) scenic.findViewById(R.id.edit_amount)).getText().toString());
        scenic.findViewById(R.id.btn_enter).performClick();
        // lodging, dinner and other tabs
        fill(openAddDialog(report, 2), R.id.edit_name, "西湖宾馆", R.id.edit_doubleroom, "6", R.id.edit_amount, "900")
                .findViewById(R.id.btn_enter).performClick();
        // a lodging amount in the millions keeps its cents
        fill(openAddDialog(report, 2), R.id.edit_name, "湖滨饭店", R.id.edit_amount, "1234567.89").findViewById(R.id.btn_enter).performClick();
        HotelReportView hotelPage = TestSupport.find(report.getWindow().getDecorView(), HotelReportView.class);
        ListView hotels = hotelPage.findViewById(R.id.listview);
        // Row 1 is the second lodging entry. Its amount is shown with thousands separators and
        // both decimals after a prefix character.
        assertEquals("\uffe51,234,567.89", ((TextView) hotels.getAdapter().getView(1, null, hotels).findViewById(R.id.txt_amount)).getText().toString());
        // The page total is 900 + 1234567.89 = 1235467.89, so both rows are summed and the cents
        // survive.
        assertEquals("\uffe51,235,467.89", ((TextView) hotelPage.findViewById(R.id.txt_amount)).getText().toString());
        // The trailing quote in this dinner name is checked again in the preview HTML.
        fill(openAddDialog(report, 3), R.id.edit_name, "楼外楼\"", R.id.edit_mealprice, "30", R.id.edit_amount, "360")
                .findViewById(R.id.btn_enter).performClick();
        fill(openAddDialog(report, 4), R.id.edit_name, "停车费", R.id.edit_amount, "50")
                .findViewById(R.id.btn_enter).performClick();
        // an extra stop (category 4) that the company settles is added to the total
        Dialog extra = fill(openAddDialog(report, 4), R.id.edit_name, "加点", R.id.edit_amount, "30");
        extra.findViewById(R.id.btn_type).performClick();
        pickOption(4);
        extra.findViewById(R.id.btn_paytype).performClick();
        pickOption(1);
        extra.findViewById(R.id.btn_enter).performClick();
        // 50 parking plus 30 for the extra stop gives 80, so the extra entry with its chosen
        // category and pay type is counted in the page amount.
        assertEquals(80.0, TestSupport.find(report.findViewById(R.id.view_custom_viewpager), OtherAccountView.class).getAmount(), 0.001);

        report.findViewById(R.id.btn_save).performClick();
        assertEquals(report.getString(R.string.hint_save_data_success), toast());
        // Every saved row is flattened to type:name:province:adults:amount, so one contains check
        // per expected row can match a prefix.
        ArrayList<ReportAccountBean> saved = DatabaseOps.getReportAccounts();
        StringBuilder rows = new StringBuilder();
        for (ReportAccountBean b : saved) {
            rows.append(b.getDataType()).append(':').append(b.getName()).append(':').append(b.getProvince())
                    .append(':').append(b.getAdultCounts()).append(':').append(b.getAmount()).append(';');
        }
        // The basic-info row (type 3) has no name, so its name part prints as null before the
        // province and the count of 20.
        assertTrue(rows.toString(), rows.toString().contains("3:null:" + province + ":20"));
        assertTrue(rows.toString(), rows.toString().contains("1:老张"));
        // Types 4 to 7 are the scenic, lodging, dinner and other rows, in that order.
        for (String row : new String[] {"4:灵隐寺", "5:西湖宾馆", "6:楼外楼", "7:停车费"}) {
            assertTrue(rows.toString(), rows.toString().contains(row));
        }

        // reopening the screen reloads what was saved
        ReportAccountActivity again = Robolectric.buildActivity(ReportAccountActivity.class).setup().get();
        // A fresh activity built without the Home flow must refill its fields from the database
        // before the checks read them.
        idleUntil(() -> again.findViewById(R.id.edit_adult_counts) != null);
        assertEquals("20", ((TextView) again.findViewById(R.id.edit_adult_counts)).getText().toString());
        assertEquals(province, ((TextView) again.findViewById(R.id.btn_province)).getText().toString());
        // a long press on a row opens the delete menu alone, not the tap's edit dialog with it
        Class<?>[] pages = {ReportAccountListView.class, HotelReportView.class, RestaurantTabView.class, OtherAccountView.class};
        // Pages 1 to 4 map onto the four list view classes. Each long press must add exactly one
        // shown dialog, and dismissing it leaves the next page's menu to be counted on its own.
        for (int page = 1; page <= 4; page++) {
            int shown = ShadowDialog.getShownDialogs().size();
            longPressFirstRow(again, page, pages[page - 1]);
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            ShadowDialog.getLatestDialog().dismiss();
        }

        // upload: preview page from the server, then addReport
        again.findViewById(R.id.btn_upload).performClick();
        // The upload click only starts the preview once the report HTML is ready, so the test
        // waits for a started activity.
        idleUntil(() -> nextStarted(again) != null);
        Intent preview = shadowOf(again).getNextStartedActivity();
        assertEquals(ReportPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview file is read as UTF-8 so the Chinese names compare correctly.
        String html = new String(Files.readAllBytes(new File(Application.reportTmpHtmlPath).toPath()), "UTF-8");
        assertTrue(html, html.contains("停车费") && html.contains("灵隐寺") && html.contains("楼外楼"));
        assertTrue(html, html.contains("<td>楼外楼&quot;</td>"));   // a quote in a name keeps the report JSON whole
        // The preview activity is built from the captured intent, so it gets the same extras the
        // report screen sent.
        ReportPreviewActivity previewActivity = Robolectric.buildActivity(ReportPreviewActivity.class, preview).setup().get();
        previewActivity.findViewById(R.id.btn_upload).performClick();
        // The final upload is confirmed only by the toast, so the test waits for that text.
        idleUntil(() -> "报账已上传，等待审核".equals(toast()));
    }

    @Test
    public void reportAccountRefusesEmptySavesAndIncompleteEntries() {
        ReportAccountActivity report = openReportAccount();
        // With nothing entered, saving shows the not-changed hint and writes nothing.
        report.findViewById(R.id.btn_save).performClick();
        assertEquals(report.getString(R.string.hint_report_account_not_change), toast());

        Dialog other = openAddDialog(report, 4);
        // An other entry with an amount but no name is refused with the name hint, and the dialog
        // stays open.
        fill(other, R.id.edit_amount, "50").findViewById(R.id.btn_enter).performClick();
        assertEquals(report.getString(R.string.hint_input_other_name), toast());
        assertTrue(other.isShowing());
        // Cancel closes the refused dialog so it is not taken for a later one.
        other.findViewById(R.id.btn_cancel).performClick();

        // Both the driver and guide sections refuse a name without a phone.
        for (int section : new int[] {R.id.view_drivers, R.id.view_guides}) {
            View view = report.findViewById(section);
            ((EditText) view.findViewById(R.id.edit_name)).setText("小王");
            view.findViewById(R.id.btn_add).performClick();
            assertEquals(report.getString(R.string.warning_input_phone), toast());
            // Resetting makes the guide pass check a fresh toast rather than the driver's warning.
            ShadowToast.reset();
        }
        // the typed names count as edits: Upload first asks to save, and the save leaves them out
        report.findViewById(R.id.btn_upload).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(report.getString(R.string.warning_data_not_save),
                ((TextView) ask.findViewById(R.id.custom_dialog_txt_message)).getText().toString());
        // The second button of the not-saved prompt saves before going on.
        ask.findViewById(R.id.custom_dialog_btn_2).performClick();
        assertEquals(report.getString(R.string.hint_save_data_success), toast());
        // Only the basic-info row (type 3) is stored; the half-filled driver and guide were never
        // added.
        for (Object saved : DatabaseOps.getReportAccounts()) {
            assertEquals("3", ((ReportAccountBean) saved).getDataType());
        }
        // After that save no preview activity has been started.
        assertEquals(null, nextStarted(report));
    }

    @Test
    public void reportListLoadsTenAPageAndSaysNoMoreAtTheEnd() {
        HomeActivity home = TestSupport.loginToHome();
        TestSupport.importFirstRoute();
        // Eleven more reports on the server make at least two pages of ten.
        for (int i = 0; i < 11; i++) {
            new VisitorReportApi().addReport("{\"othersInfo\":[]}", "0");
        }
        // Clears the addReport toasts so the paging loop stops only on the list's own toast.
        ShadowToast.reset();
        // Position 2 of the function grid opens the report list.
        ReportAccountResultActivity list = openFromHome(home, R.id.grid_function, 2, ReportAccountResultActivity.class);
        ListView listView = list.findViewById(R.id.list_report_aaccount_result);
        idleUntil(() -> listView.getAdapter().getCount() > 0);
        // The first page shows exactly ten rows.
        assertEquals(10, listView.getAdapter().getCount());
        int shown = 10;
        // Each pass selects the last shown row and reports an idle scroll, which asks the list for
        // the next page. The loop ends when a toast appears.
        while (toast() == null) {
            listView.setSelection(shown - 1);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            shadowOf(listView).getOnScrollListener().onScrollStateChanged(listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            int before = shown;
            // The wait ends when rows grow or a toast appears. For example, with 10 shown, a pass
            // that loads 7 more leaves 17, within the bound of 10 a page.
            idleUntil(() -> listView.getAdapter().getCount() > before || toast() != null);
            assertTrue(toast() != null || listView.getAdapter().getCount() - before <= 10);
            shown = listView.getAdapter().getCount();
        }
        // At least one later page arrived before the end.
        assertTrue(shown > 10);
        // The toast that ended the loop must be the no-more message.
        assertEquals(list.getString(R.string.toast_not_any_more_error), toast());
    }

    @Test
    public void reportIsConfirmedFromTheJourneyPage() {
        HomeActivity home = TestSupport.loginToHome();
        ReportAccountResultActivity list = openFromHome(home, R.id.grid_function, 2, ReportAccountResultActivity.class);
        ListView listView = list.findViewById(R.id.list_report_aaccount_result);
        idleUntil(() -> listView.getAdapter().getCount() > 0);
        ArrayList<ReportAccountResultBean> rows = reports(list);
        // The scan keeps overwriting pos, so the last row in state 2 is chosen.
        int pos = -1;
        for (int i = 0; i < rows.size(); i++) {
            if ("2".equals(rows.get(i).getState())) {
                pos = i;
            }
        }
        assertTrue("a report awaiting confirmation", pos >= 0);
        String id = rows.get(pos).getId();
        // Tapping the row opens the detail screen for that report.
        listView.performItemClick(null, pos, pos);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportAccountResultInfoActivity.class.getName(), detail.getComponent().getClassName());
        ReportAccountResultInfoActivity info = Robolectric.buildActivity(ReportAccountResultInfoActivity.class, detail).setup().get();
        // A report awaiting confirmation shows the button bar.
        assertEquals(View.VISIBLE, info.findViewById(R.id.relative_button).getVisibility());
        info.findViewById(R.id.btn_enter).performClick();
        // The second button of the confirmation dialog sends the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_btn_2).performClick();
        // The detail screen finishes after the server answers, so the toast is checked only after
        // that.
        idleUntil(info::isFinishing);
        assertEquals("报账已确认", toast());
        // Handing result code 3 back to the list as the detail's result makes the list clear at
        // once (count 0) and then reload.
        shadowOf(list).receiveResult(detail, 3, null);
        assertEquals(0, listView.getCount());
        idleUntil(() -> listView.getAdapter().getCount() > 0);
        for (ReportAccountResultBean row : reports(list)) {
            // The same report id must now carry state 3; if it is gone from the reloaded list, the
            // test fails below.
            if (id.equals(row.getId())) {
                assertEquals("3", row.getState());
                return;
            }
        }
        throw new AssertionError("confirmed report no longer listed");
    }
}
