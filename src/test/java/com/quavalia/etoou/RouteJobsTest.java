/*
 * Robolectric tests for route work reached from the Trip page. They import a route into the local
 * database, show route info with its QR code and journey HTML, add, edit and delete visitors, and
 * allot a car. They also check the dialogs that block Trip items until a route is imported or a
 * car is allotted. Helpers tap Trip grid items by title, find the newest visible dialog, run SQL
 * on the app database, fetch visitors from the server and decode QR images with ZXing. Most tests
 * log in, import the route, open the started activity, then check that server, database and screen
 * agree. They share static Application state, so the local-data flag is reset after every test.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quavalia.etoou.activity.AllotCarActivity;
import com.quavalia.etoou.activity.CodeActivity;
import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.activity.JourneyInfoActivity;
import com.quavalia.etoou.activity.RollManagerActivity;
import com.quavalia.etoou.activity.TripNotificationActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.HomeItemBean;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.view.TripPageView;
import com.quavalia.etoou.widgets.CustomDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Jobs 4-8 (import, route info, QR code, visitor list, car allotment) and the Trip page's gates. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobsTest {
    /**
     * Route id used for the import, the QR checks and the server lookups; the import list must
     * contain it.
     */
    private static final String ROUTE = "1001";

    @After
    public void backToNetworkMode() {
        // The local-mode test switches this static flag on, and without the reset it would carry
        // into the next test.
        Application.useLocalData = false;
    }

    // ---- shared steps

    /** Taps the Trip page grid item titled titleId and returns the activity it starts (null if none). */
    private static Intent tapTrip(HomeActivity home, int titleId) {
        // Items are matched by title string id rather than position. A title missing from the grid
        // clicks nothing, and the result is then whatever activity was started earlier.
        GridView grid = TestSupport.find(home.getWindow().getDecorView(), TripPageView.class).findViewById(R.id.tab_trip_gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((HomeItemBean) grid.getAdapter().getItem(i)).getNameId() == titleId) {
                grid.performItemClick(null, i, i);
            }
        }
        // Idling runs posted work. Null comes back when the tap raised a dialog instead of
        // starting an activity.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    /** The last dialog still on screen. */
    private static CustomDialog dialog() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks shown dialogs from newest to oldest and skips dismissed ones, so a closed dialog
        // is never returned. The cast fails if the top open dialog is not a CustomDialog.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return (CustomDialog) shown.get(i);
        }
        throw new AssertionError("no dialog");
    }

    private static String dialogMessage() {
        return ((TextView) dialog().findViewById(R.id.custom_dialog_txt_message)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a wrong screen fail here rather than later on a
        // missing view.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static int position(ArrayList<ImportRollListBean> routes, String routeId) {
        // An unlisted id fails the test instead of returning -1.
        for (int i = 0; i < routes.size(); i++) if (routes.get(i).getRouteId().equals(routeId)) return i;
        throw new AssertionError("route " + routeId + " not listed");
    }

    private static ListView routeList(ImportRollCallActivity activity) {
        ListView list = activity.findViewById(R.id.activity_import_listview);
        // The adapter is set only once the route list has loaded, so callers wait for it.
        idleUntil(() -> list.getAdapter() != null);
        return list;
    }

    private static String query(String sql, String... args) {
        // Returns the first column of the first row as text, or null when there is no row.
        // count(*) comes back as a string such as "12", which is why tests compare against
        // String.valueOf.
        Cursor c = Application.openDatabase().getWritableDatabase().rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    /** Opens the import screen from the Trip page's arrow and imports the route; returns the screen. */
    private static ImportRollCallActivity importRoute(HomeActivity home) {
        // The right title-bar button of the Trip page opens the import screen.
        TestSupport.find(home.getWindow().getDecorView(), TripPageView.class).findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        ImportRollCallActivity activity = open(ImportRollCallActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = routeList(activity);
        // Reset so the wait below sees only this import's toast.
        ShadowToast.reset();
        // The first import of a route needs no confirmation, so the click starts the download
        // directly.
        list.performItemClick(null, position(routeListOf(list), ROUTE), 0);
        idleUntil(() -> toast() != null);
        assertEquals("游客名单已下载", toast());
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ImportRollListBean> routeListOf(ListView list) {
        ArrayList<ImportRollListBean> routes = new ArrayList<>();
        // Rows are collected through getItem, so this is the list of route beans the adapter
        // shows.
        for (int i = 0; i < list.getAdapter().getCount(); i++) routes.add((ImportRollListBean) list.getAdapter().getItem(i));
        return routes;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<MemberBean> serverVisitors() {
        // Passes null for the wagon, whereas the local-mode test passes "1" to count a single
        // wagon.
        return (ArrayList<MemberBean>) new GuideServiceApi().loadRouteVisitors(ROUTE, null).getObject();
    }

    private static MemberBean serverVisitor(String name) {
        // Exact-name search; null once the server no longer has the visitor, which the delete
        // check relies on.
        for (MemberBean m : serverVisitors()) if (m.getName().equals(name)) return m;
        return null;
    }

    private static String decode(ImageView view) throws Exception {
        // The cast fails if the image is not a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        // Pixels are read as ARGB ints, the format RGBLuminanceSource takes. A picture with no
        // readable code makes ZXing throw NotFoundException.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), px);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    // ---- job 4: import

    @Test
    public void importStoresTheRouteAndAsksBeforeASecondImport() throws Exception {
        HomeActivity home = TestSupport.loginToHome();
        ImportRollCallActivity activity = importRoute(home);

        // Local members of the route whose ids start with 1 must equal the server's visitor count.
        int visitors = serverVisitors().size();
        assertEquals(String.valueOf(visitors), query("select count(*) from table_member where route_id=? and member_id like '1%'", ROUTE));
        // The route becomes the stored roll list and is marked as the current import.
        assertEquals(ROUTE, query("select route_id from table_rolllist"));
        assertEquals(ROUTE, query("select is_currentimport from table_isimport where route_id=?", ROUTE));
        // The import also sets hasRollList and writes the journey HTML, which must contain a day
        // heading of this route.
        assertTrue(Application.hasRollList);
        String html = new String(Files.readAllBytes(new File(Application.journeyTmpHtmlPath).toPath()), "UTF-8");
        assertTrue(html, html.contains("第二天：千岛湖"));

        // a second import asks first, then imports again
        ShadowToast.reset();
        ListView list = activity.findViewById(R.id.activity_import_listview);
        // Tapping the same route again shows a confirmation instead of importing, so no toast has
        // appeared yet.
        list.performItemClick(null, position(routeListOf(list), ROUTE), 0);
        assertEquals(activity.getString(R.string.warning_sure_import_list), dialogMessage());
        assertEquals(null, toast());
        dialog().findViewById(R.id.custom_dialog_btn_2).performClick();
        idleUntil(() -> toast() != null);
        // After confirming, the whole member table again holds the server count rather than
        // double, so a reimport replaces the rows.
        assertEquals(String.valueOf(visitors), query("select count(*) from table_member"));
    }

    @Test
    public void localModeListsTheRouteOfTheSettingFile() {
        TestSupport.loginToHome();
        // Switched on after login; backToNetworkMode clears it when the test ends.
        Application.useLocalData = true;
        ImportRollCallActivity activity = Robolectric.buildActivity(ImportRollCallActivity.class).setup().get();
        ListView list = routeList(activity);
        ArrayList<ImportRollListBean> routes = routeListOf(list);
        // Local mode lists exactly the one route from the setting file, with its wagon, route
        // number and journey text.
        assertEquals(1, routes.size());
        assertEquals(ROUTE, routes.get(0).getRouteId());
        assertEquals("1", routes.get(0).getWagonNum());
        assertEquals("A0301", routes.get(0).getRouteNum());
        assertTrue(routes.get(0).getJourney().startsWith("请提醒游客携带身份证。第一天"));
        list.performItemClick(null, 0, 0);
        idleUntil(() -> toast() != null);
        // the file names wagon 1, which a car allotment on the shared server may have emptied
        int inWagon = ((ArrayList<?>) new GuideServiceApi().loadRouteVisitors(ROUTE, "1").getObject()).size();
        // The expected toast depends on that count: the success text when wagon 1 still has
        // visitors, the data error otherwise.
        assertEquals(activity.getString(inWagon > 0 ? R.string.try_import_sucess : R.string.exception_getdata), toast());
        // Only wagon 1's visitors are stored locally, and the route is still saved as the roll
        // list.
        assertEquals(String.valueOf(inWagon), query("select count(*) from table_member where wagon_num='1'"));
        assertEquals(ROUTE, query("select route_id from table_rolllist"));
    }

    // ---- jobs 5 and 6: route info and QR code

    @Test
    public void routeInfoShowsTheRouteItsQrCodeAndJourney() throws Exception {
        HomeActivity home = TestSupport.loginToHome();
        importRoute(home);
        // The info item starts JourneyInfoActivity once a route is imported.
        JourneyInfoActivity info = open(JourneyInfoActivity.class, tapTrip(home, R.string.tab_trip_item_info));
        // The label is the route-number prefix string followed by the id.
        assertEquals(info.getString(R.string.activity_info_route_num) + ROUTE,
                ((TextView) info.findViewById(R.id.activity_info_txt_route_num)).getText().toString());
        ImageView code = info.findViewById(R.id.img_code);
        // The QR image encodes the bare route id.
        assertEquals(ROUTE, decode(code));
        WebView web = info.findViewById(R.id.web_content);
        idleUntil(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertEquals("file://" + new File(Application.journeyTmpHtmlPath).getPath(), shadowOf(web).getLastLoadedUrl());

        // Tapping the code opens a larger code screen that must encode the same id.
        code.performClick();
        CodeActivity qr = open(CodeActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals(ROUTE, decode(qr.findViewById(R.id.img_code)));
    }

    @Test
    public void codeWithoutRouteEncodesError() throws Exception {
        // With no current roll list, the code screen encodes the literal text "error".
        Application.currentRollList = null;
        CodeActivity qr = Robolectric.buildActivity(CodeActivity.class).setup().get();
        assertEquals("error", decode(qr.findViewById(R.id.img_code)));
    }

    // ---- job 7: manage visitors

    private static void fillMember(String name, String tel) {
        ((EditText) dialog().findViewById(R.id.dialog_add_member_edit_name)).setText(name);
        ((EditText) dialog().findViewById(R.id.dialog_add_member_edit_tel)).setText(tel);
        // dialog() is looked up each time so the newest open dialog is used; the same dialog
        // serves both add and edit.
        dialog().findViewById(R.id.btn_enter).performClick();
    }

    private static int indexOf(RollManagerActivity activity, String name) {
        ListView list = activity.findViewById(R.id.activity_rollmanager_listview);
        // Returns -1 when no row has that exact name.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MemberBean) list.getAdapter().getItem(i)).getName().equals(name)) return i;
        }
        return -1;
    }

    @Test
    public void visitorsAreAddedEditedAndDeletedOnTheServerThenLocally() {
        HomeActivity home = TestSupport.loginToHome();
        importRoute(home);
        RollManagerActivity manager = open(RollManagerActivity.class, tapTrip(home, R.string.tab_trip_item_manager));
        ListView list = manager.findViewById(R.id.activity_rollmanager_listview);
        idleUntil(() -> list.getAdapter() != null);
        // The manager lists every member row in the database.
        assertEquals(query("select count(*) from table_member"), String.valueOf(list.getAdapter().getCount()));
        assertEquals("C", ((MemberBean) list.getAdapter().getItem(0)).getPinyinHead()); // 陈静 first, by letter
        View index = manager.findViewById(R.id.view_letterindex);
        TextView letter = manager.findViewById(R.id.tab_allot_groups_txt_letter);
        // The touch lands at 26 of 27 equal bands of the index, i.e. the last one, which must show
        // Z. With a height of 540, y is 26 × (540 / 27) = 520.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 26 * (index.getHeight() / 27), 0));
        assertEquals("Z", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 0, 0));
        // Lifting the finger hides the letter overlay again.
        assertEquals(View.GONE, letter.getVisibility());

        // A suffix from nanoTime (0 to 99999) keeps runs against the shared server from reusing a
        // name.
        String name = "测试" + System.nanoTime() % 100000;
        ShadowToast.reset();
        // The title bar's right button opens the add-member dialog.
        manager.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        fillMember(name, "13911112222");
        idleUntil(() -> toast() != null);
        assertEquals("游客已添加", toast());
        // The server assigns the member id, and the local row must carry the same id.
        String memberId = serverVisitor(name).getMemberId();
        assertEquals(memberId, query("select member_id from table_member where name=?", name));
        assertTrue(indexOf(manager, name) >= 0);

        ShadowToast.reset();
        // Tapping the row opens the edit dialog, and the new phone must reach both server and
        // database.
        list.performItemClick(null, indexOf(manager, name), 0);
        fillMember(name, "13933334444");
        idleUntil(() -> toast() != null);
        assertEquals("游客信息已修改", toast());
        assertEquals("13933334444", serverVisitor(name).getTel());
        assertEquals("13933334444", query("select tel from table_member where name=?", name));

        ShadowToast.reset();
        // the long press is consumed, so the row's edit dialog does not open with it
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, indexOf(manager, name), 0));
        ((ListView) dialog().findViewById(R.id.custom_dialog_view_listview)).performItemClick(null, 0, 0);
        idleUntil(() -> toast() != null);
        assertEquals("游客已删除", toast());
        // After deletion the server no longer lists the visitor and answers "106" to both delete
        // and update of that id.
        assertEquals(null, serverVisitor(name));
        MemberBean gone = new MemberBean();
        gone.setMemberId(memberId);
        assertEquals("106", new GuideServiceApi().deleteVisitor(gone).getStatus());
        assertEquals("106", new GuideServiceApi().updateVisitor(gone).getStatus());
        // The row is gone locally and from the adapter as well.
        assertEquals("0", query("select count(*) from table_member where name=?", name));
        assertEquals(-1, indexOf(manager, name));
    }

    @Test
    public void emptyVisitorNameIsRefused() {
        HomeActivity home = TestSupport.loginToHome();
        importRoute(home);
        RollManagerActivity manager = open(RollManagerActivity.class, tapTrip(home, R.string.tab_trip_item_manager));
        idleUntil(() -> ((ListView) manager.findViewById(R.id.activity_rollmanager_listview)).getAdapter() != null);
        manager.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        // A single space is refused like an empty name, and the dialog stays open.
        fillMember(" ", "13911112222");
        assertEquals(manager.getString(R.string.dialog_add_member_input_name), toast());
        assertTrue(dialog().isShowing());
    }

    // ---- job 8: allot a car, re-allot, and the "no car" gate

    @Test
    public void reallotThenAllotSelectedVisitorsToANewWagon() {
        HomeActivity home = TestSupport.loginToHome();
        importRoute(home);
        // Kept to prove that allotment assigns a different wagon.
        String oldWagon = Application.currentRollList.getWagonNum();

        // a car is set: the item asks to re-allot, whose OK reloads the whole route without a wagon
        assertEquals(null, tapTrip(home, R.string.tab_trip_item_allotcar));
        // With a car already set, the allot item asks to re-allot instead of opening the screen.
        assertEquals(home.getString(R.string.warning_realloc_car), dialogMessage());
        dialog().findViewById(R.id.custom_dialog_btn_2).performClick();
        AllotCarActivity realloc = open(AllotCarActivity.class, shadowOf(home).getNextStartedActivity());
        ListView reallocList = realloc.findViewById(R.id.activity_allotcar_listview);
        idleUntil(() -> reallocList.getAdapter() != null);
        // After the re-allot reload, the roll list's wagon is an empty string.
        assertEquals("", query("select wagon_num from table_rolllist"));
        // With no wagon the allot item now starts the allot screen directly.
        assertEquals(AllotCarActivity.class.getName(), tapTrip(home, R.string.tab_trip_item_allotcar).getComponent().getClassName());

        // with no car, other items ask to allot one first
        assertEquals(null, tapTrip(home, R.string.tab_trip_item_rollcall));
        // Other items, such as roll call, ask to allot a car first; the second button opens the
        // allot screen.
        assertEquals(home.getString(R.string.warning_not_alloc_car), dialogMessage());
        dialog().findViewById(R.id.custom_dialog_btn_2).performClick();
        AllotCarActivity allot = open(AllotCarActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = allot.findViewById(R.id.activity_allotcar_listview);
        idleUntil(() -> list.getAdapter() != null);
        int count = list.getAdapter().getCount();
        // Every server visitor of the route is offered for allotment.
        assertEquals(serverVisitors().size(), count);

        Button allotButton = allot.findViewById(R.id.activity_allotcar_btn_allot);
        // Allotting with nothing selected is refused with a toast.
        allotButton.performClick();
        assertEquals(allot.getString(R.string.activity_allot_car_noselect), toast());

        allot.findViewById(R.id.btn_select_all).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After select-all the button text ends with the count, e.g. "(12)" for 12 visitors.
        assertTrue(allotButton.getText().toString().endsWith("(" + count + ")"));
        allot.findViewById(R.id.view_title_bar_spinner_right).performClick();
        ((ListView) dialog().findViewById(R.id.custom_dialog_view_listview)).performItemClick(null, 1, 1);
        // Option 1 of the title spinner switches the adapter's mode to 1 before allotting.
        idleUntil(() -> ((com.quavalia.etoou.adapter.AllotCarAdapter) list.getAdapter()).mode == 1);

        allotButton.performClick();
        // A successful allotment finishes the screen.
        idleUntil(allot::isFinishing);
        assertEquals(allot.getString(R.string.activity_allot_car_success), toast());
        String wagon = query("select wagon_num from table_rolllist");
        // The new wagon is stored locally and in the current roll list, and differs from the old
        // one.
        assertNotEquals(oldWagon, wagon);
        assertEquals(wagon, Application.currentRollList.getWagonNum());
        @SuppressWarnings("unchecked")
        ArrayList<ImportRollListBean> plans = (ArrayList<ImportRollListBean>) new GuideServiceApi().loadRoutePlans(Application.guideId).getObject();
        // The server's plan for the route carries the same wagon.
        assertEquals(wagon, plans.get(position(plans, ROUTE)).getWagonNum());
        // Every selected visitor now belongs to that wagon locally.
        assertEquals(String.valueOf(count), query("select count(*) from table_member where wagon_num=?", wagon));
    }

    // ---- Trip gates before any import

    @Test
    public void withoutImportTripItemsAskToImport() {
        HomeActivity home = TestSupport.loginToHome();
        // No route has been imported yet in this test.
        assertFalse(Application.hasRollList);
        // The message item works without an import.
        assertEquals(TripNotificationActivity.class.getName(),
                tapTrip(home, R.string.tab_trip_item_message).getComponent().getClassName());
        // Each of these items raises the not-imported dialog instead of starting an activity;
        // dismissing it lets the next pass find its own dialog.
        for (int item : new int[]{R.string.tab_trip_item_info, R.string.tab_trip_item_allotcar, R.string.tab_trip_item_scancode}) {
            assertEquals(null, tapTrip(home, item));
            assertEquals(home.getString(R.string.activity_import_notimport), dialogMessage());
            dialog().dismiss();
        }
        tapTrip(home, R.string.tab_trip_item_manager);
        // For the manager item, the dialog's second button leads to the import screen.
        dialog().findViewById(R.id.custom_dialog_btn_2).performClick();
        assertEquals(ImportRollCallActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
