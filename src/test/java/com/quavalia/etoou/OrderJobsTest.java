/*
 * Robolectric tests that drive the Order page end to end: booking scenic tickets and restaurant
 * meals, the validation toasts of both order dialogs, searching and cancelling orders, and
 * dialling common phone numbers. Screens are reached by tapping the Order page grid or by building
 * the activity directly with an intent. Choices in list dialogs are made by tapping rows of the
 * latest dialog, and asynchronous loads and toasts are awaited by polling with idleUntil. Some
 * results are checked through direct TicketService calls rather than the UI. Two tests change the
 * JVM default time zone and put it back by hand.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.activity.AttractionsActivity;
import com.quavalia.etoou.activity.CommonUseTelActivity;
import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.activity.OrderRestaurantActivity;
import com.quavalia.etoou.activity.OrderSearchActivity;
import com.quavalia.etoou.activity.OrderTicketActivity;
import com.quavalia.etoou.activity.OrderTicketInfoActivity;
import com.quavalia.etoou.activity.RestaurantActivity;
import com.quavalia.etoou.activity.SearchTicketActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.IntervalBean;
import com.quavalia.etoou.model.OrderBean;
import com.quavalia.etoou.model.TicketInfoBean;
import com.quavalia.etoou.service2.TicketService;
import com.quavalia.etoou.view.OrderMenuView;
import com.quavalia.etoou.view.OrderSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/** Jobs 21-24: scenic tickets, restaurant meals, order search/cancel and common phone numbers, from the Order page. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /** Logs in, imports the first route through ImportRollCallActivity and returns Home. */
    private static HomeActivity homeWithRoute() {
        HomeActivity home = TestSupport.loginToHome();
        // The import matters to later steps: the restaurant test reads
        // Application.currentRollList.getRouteId(), and groupScopeNeedsARoute shows what group
        // scope does when this import is skipped.
        TestSupport.importFirstRoute();
        return home;
    }

    /** Taps an Order-page grid item (by position) and opens the screen it starts. */
    private static <T extends Activity> T fromOrderPage(HomeActivity home, int item, Class<T> screen) {
        // Clicking the radio button switches Home to the Order page, so the OrderMenuView is
        // looked up only after this click.
        home.findViewById(R.id.radio_order).performClick();
        OrderMenuView menu = TestSupport.find(home.getWindow().getDecorView(), OrderMenuView.class);
        // The positions used by the tests are 0 for tickets, 1 for restaurants, 3 for order search
        // and 4 for common numbers.
        tapRow((GridView) menu.findViewById(R.id.grid_function), item);
        return TestSupport.open(home, screen);
    }

    private static void tapRow(android.widget.AbsListView list, int position) {
        // A fresh row view is built from the adapter, so the list needs no layout pass. The
        // position is passed as both position and id, so a listener reading either value gets the
        // same number.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Taps a row of the list dialog shown last. */
    private static void pick(int position) {
        // Only the most recent dialog is searched, so each pick must directly follow the click
        // that opened its list dialog.
        tapRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_view_listview), position);
    }

    private static int count(ListView list) {
        // A null adapter counts as zero rows. This lets idleUntil poll before the screen has set
        // its adapter without throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static void expectToast(int id) {
        // Toasts are compared by resolved text, since ShadowToast gives only the latest toast's
        // text, not its resource id.
        idleUntil(() -> Application.appContext.getString(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Chooses Zhejiang / Hangzhou (the first province and city) on a ProvinceCityView. */
    private static void chooseCity(Activity screen) {
        Button province = screen.findViewById(R.id.btn_province), city = screen.findViewById(R.id.btn_city);
        // Each button is clicked only once it shows its choose prompt. Then pick(0) taps the first
        // row of the dialog that click opened.
        idleUntil(() -> province.getText().toString().equals(screen.getString(R.string.order_choose_province)));
        province.performClick();
        pick(0);
        // The city button is awaited only after a province has been picked.
        idleUntil(() -> city.getText().toString().equals(screen.getString(R.string.order_choose_city)));
        city.performClick();
        pick(0);
    }

    /** Sets the order dialog's time button through the time dialog, to now plus the given days. */
    private static void setTime(Dialog order, int days) {
        order.findViewById(R.id.btn_time).performClick();
        Dialog time = ShadowDialog.getLatestDialog();
        Calendar when = Calendar.getInstance();
        // Calendar.add rolls across months and years, so days = 1 on the last day of a year gives
        // the first of the next. Negative days give a past date.
        when.add(Calendar.DATE, days);
        ((DatePicker) time.findViewById(R.id.picker_date)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DATE));
        time.findViewById(R.id.btn_set).performClick();
    }

    /** Sets the time button to 12:30 today, in a zone where it is now ten o'clock; returns the zone it replaced. */
    private static TimeZone setNoonInTenOClockZone(Dialog order) {
        TimeZone zone = TimeZone.getDefault();
        // The offset is floorMod(22 - h, 24) - 12 for the current UTC hour h, which makes local
        // time h + offset = 10. For example, h = 3 gives 19 - 12 = +7, so GMT+07:00, and h = 20
        // gives 2 - 12 = -10. Offsets therefore range from -12 to +11. Minutes are untouched, so
        // 12:30 lies 91 to 150 minutes ahead.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(22 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24) - 12)));
        ((Button) order.findViewById(R.id.btn_time)).setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 12:30:00");
        // The caller must restore this zone with TimeZone.setDefault once the time checks are
        // done.
        return zone;
    }

    private static String dialled(Activity screen) {
        // getNextStartedActivity removes the intent it returns, so each call matches one preceding
        // dial click.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // For a tel: URI, the scheme-specific part is the bare number.
        return dial.getData().getSchemeSpecificPart();
    }

    private static int surplus(String spot, String ticket, int slot) {
        // The service is queried directly, not through the UI, using the spot id and ticket id as
        // strings.
        TicketInfoBean info = (TicketInfoBean) new TicketService().getScenicTicketInfo(spot, ticket).getObject();
        // The surplus is a string. Parsing it lets the booking test compare counts; for example,
        // before = 50 must become 47 after three members are booked.
        return Integer.parseInt(((IntervalBean) info.getIntervals().get(slot)).getSurplus());
    }

    @Test
    public void orderScenicTicket() {
        HomeActivity home = homeWithRoute();
        OrderTicketActivity types = fromOrderPage(home, 0, OrderTicketActivity.class);
        ListView typeList = types.findViewById(R.id.list_type);
        // The two ticket types load asynchronously, so the wait comes before any tap on the list.
        idleUntil(() -> count(typeList) == 2);
        // A city has to be chosen before a type is tapped; scenicOrderChecks shows the error toast
        // that appears without one.
        chooseCity(types);
        tapRow(typeList, 0);
        SearchTicketActivity search = TestSupport.open(types, SearchTicketActivity.class);
        ListView tickets = search.findViewById(R.id.list_ticket);
        idleUntil(() -> count(tickets) == 1);
        search.findViewById(R.id.btn_type).performClick();
        pick(1);
        // The list starts with one ticket and shows two once the type in the second row of the
        // dialog is chosen.
        idleUntil(() -> count(tickets) == 2);
        assertEquals("灵隐飞来峰门票", ((TextView) tickets.getAdapter().getView(0, null, tickets).findViewById(R.id.txt_attractions)).getText().toString());
        tapRow(tickets, 0);
        AttractionsActivity spot = TestSupport.open(search, AttractionsActivity.class);
        TextView name = spot.findViewById(R.id.txt_name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("灵隐飞来峰门票", name.getText().toString());
        spot.findViewById(R.id.btn_ticket_tel).performClick();
        assertEquals("0571-87968665", dialled(spot));
        spot.findViewById(R.id.btn_business_tel).performClick();
        // The business number button opens a list dialog of numbers, and the second one is
        // dialled.
        pick(1);
        assertEquals("0571-87968667", dialled(spot));

        // Slot 0 matches the first interval picked at the next pick(0), so the count read here is
        // the one the booking lowers.
        int before = surplus("11", "21", 0);
        spot.findViewById(R.id.btn_order).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        // Tomorrow is used so that the time passes the past-date check that scenicOrderChecks
        // triggers with -1.
        setTime(order, 1);
        order.findViewById(R.id.btn_interval).performClick();
        pick(0);
        ((EditText) order.findViewById(R.id.edit_members)).setText("3");
        order.findViewById(R.id.btn_settlement).performClick();
        pick(0);
        order.findViewById(R.id.btn_get_ticket).performClick();
        pick(0);
        order.findViewById(R.id.btn_enter).performClick();
        // The success toast is awaited before reading the surplus, so the server-side decrement
        // has already happened.
        expectToast(R.string.toast_order_success);
        assertEquals(before - 3, surplus("11", "21", 0));
    }

    @Test
    public void scenicOrderChecks() {
        // Only login is done, with no route and no city, so the type tap below must be refused.
        TestSupport.loginToHome();
        OrderTicketActivity types = Robolectric.buildActivity(OrderTicketActivity.class).setup().get();
        ListView typeList = types.findViewById(R.id.list_type);
        idleUntil(() -> count(typeList) == 2);
        tapRow(typeList, 0);
        expectToast(R.string.toast_not_choose_city_error);
        // A refused tap starts no activity.
        assertEquals(null, shadowOf(types).getNextStartedActivity());

        Intent intent = new Intent().putExtra(Application.appContext.getString(R.string.intent_key_id), "13")
                .putExtra(Application.appContext.getString(R.string.intent_key_ticket_id), "24");
        AttractionsActivity spot = Robolectric.buildActivity(AttractionsActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) spot.findViewById(R.id.txt_name)).getText().length() > 0);
        spot.findViewById(R.id.btn_order).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        // The checks come in order: empty time, then a past time, then members after an interval
        // is chosen. Each step fixes the previous fault to reach the next.
        order.findViewById(R.id.btn_enter).performClick();
        expectToast(R.string.toast_time_null_error);
        setTime(order, -1);
        order.findViewById(R.id.btn_enter).performClick();
        expectToast(R.string.toast_time_lost_error);
        // 12:30 today, in a zone where it is now ten o'clock, is still ahead (a 24-hour reading)
        TimeZone zone = setNoonInTenOClockZone(order);
        order.findViewById(R.id.btn_interval).performClick();
        pick(1);
        order.findViewById(R.id.btn_enter).performClick();
        expectToast(R.string.toast_members_error);
        TimeZone.setDefault(zone);
        // more visitors than seats left: the server refuses, and the app shows the table's text for its status
        ((EditText) order.findViewById(R.id.edit_members)).setText("100000");
        order.findViewById(R.id.btn_settlement).performClick();
        pick(1);
        order.findViewById(R.id.btn_get_ticket).performClick();
        pick(1);
        ((EditText) order.findViewById(R.id.edit_tel)).setText("13911112222");
        order.findViewById(R.id.btn_enter).performClick();
        // The expected text is a literal, not a resource, because it comes from the app's status
        // table for the server's refusal.
        idleUntil(() -> "操作失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // a ticket that failed to load: Order only shows the load error
        intent.putExtra(Application.appContext.getString(R.string.intent_key_ticket_id), "999");
        AttractionsActivity missing = Robolectric.buildActivity(AttractionsActivity.class, intent).setup().get();
        expectToast(R.string.toast_load_error);
        // No assertion follows; the test only requires that these clicks on a screen that failed
        // to load do not throw.
        missing.findViewById(R.id.btn_order).performClick();
        missing.findViewById(R.id.btn_ticket_tel).performClick();
    }

    @Test
    public void orderRestaurantMeal() {
        HomeActivity home = homeWithRoute();
        OrderRestaurantActivity restaurants = fromOrderPage(home, 1, OrderRestaurantActivity.class);
        ListView rows = restaurants.findViewById(R.id.list_attractions);
        chooseCity(restaurants);
        idleUntil(() -> count(rows) == 2);
        Button area = restaurants.findViewById(R.id.btn_area);
        idleUntil(() -> area.getText().toString().equals(restaurants.getString(R.string.order_choose_area)));
        area.performClick();
        pick(1);
        // The list is emptied at once when an area is chosen, before the reload brings one row
        // back.
        assertEquals(0, rows.getCount());
        idleUntil(() -> count(rows) == 1);
        tapRow(rows, 0);
        RestaurantActivity restaurant = TestSupport.open(restaurants, RestaurantActivity.class);
        TextView name = restaurant.findViewById(R.id.txt_name);
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("千岛湖鱼味馆", name.getText().toString());
        restaurant.findViewById(R.id.btn_order_tel).performClick();
        assertEquals("0571-65021111", dialled(restaurant));

        restaurant.findViewById(R.id.btn_order).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        setTime(order, 1);
        order.findViewById(R.id.btn_dining_time).performClick();
        pick(0);
        ((EditText) order.findViewById(R.id.edit_price)).setText("50");
        ((EditText) order.findViewById(R.id.edit_adult)).setText("8");
        ((EditText) order.findViewById(R.id.edit_child)).setText("2");
        ((EditText) order.findViewById(R.id.edit_student)).setText("1");
        ((EditText) order.findViewById(R.id.edit_fountain)).setText("上海");
        order.findViewById(R.id.btn_get_ticket).performClick();
        pick(1);
        ((EditText) order.findViewById(R.id.edit_tel)).setText("13911112222");
        order.findViewById(R.id.btn_settlement).performClick();
        pick(1);
        order.findViewById(R.id.btn_enter).performClick();
        expectToast(R.string.toast_order_success);
        boolean found = false;
        for (Object o : (java.util.ArrayList) new TicketService().getGuideRestaurantConsumeList("1", Application.currentRollList.getRouteId(), "0").getObject()) {
            // The |= keeps found true once any order matches both the restaurant name and the
            // member count.
            found |= "千岛湖鱼味馆".equals(((OrderBean) o).getDestinationName()) && "11".equals(((OrderBean) o).getMembers());
        }
        assertTrue(found);
        // another city drops the area chosen in the first
        restaurants.findViewById(R.id.btn_city).performClick();
        pick(1);
        idleUntil(() -> count(rows) == 1 && "乌镇民宿餐厅".equals(((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_restaurant)).getText().toString()));
    }

    @Test
    public void restaurantOrderChecks() {
        TestSupport.loginToHome();
        OrderRestaurantActivity restaurants = Robolectric.buildActivity(OrderRestaurantActivity.class).setup().get();
        // Refreshing without a chosen city gives the no-city toast.
        restaurants.findViewById(R.id.btn_refresh).performClick();
        expectToast(R.string.toast_not_choose_city_error);

        Intent intent = new Intent().putExtra(Application.appContext.getString(R.string.intent_key_id), "43");
        RestaurantActivity restaurant = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        idleUntil(() -> ((TextView) restaurant.findViewById(R.id.txt_name)).getText().length() > 0);
        restaurant.findViewById(R.id.btn_order).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        // A valid time is set first, so validation gets past the time and stops at the missing
        // dining time.
        setTime(order, 1);
        order.findViewById(R.id.btn_enter).performClick();
        expectToast(R.string.toast_choose_dining_time_error);
        // 12:30 today, where it is now ten o'clock, is still ahead (a 24-hour reading)
        TimeZone zone = setNoonInTenOClockZone(order);
        order.findViewById(R.id.btn_dining_time).performClick();
        pick(0);
        order.findViewById(R.id.btn_enter).performClick();
        // With the dining time chosen, the empty price is the next field refused.
        expectToast(R.string.toast_price_error);
        TimeZone.setDefault(zone);
        // a restaurant that failed to load: Order only shows the load error
        intent.putExtra(Application.appContext.getString(R.string.intent_key_id), "999");
        RestaurantActivity missing = Robolectric.buildActivity(RestaurantActivity.class, intent).setup().get();
        expectToast(R.string.toast_load_error);
        missing.findViewById(R.id.btn_order).performClick();
        missing.findViewById(R.id.btn_order_tel).performClick();
    }

    @Test
    public void searchViewAndCancelOrders() {
        HomeActivity home = homeWithRoute();
        TicketService service = new TicketService();
        for (int i = 0; i < 2; i++) {
            // Two ticket orders and one meal order are added through the service, with "100" as
            // the success status, so both tabs have rows to show.
            assertEquals("100", service.addScenicTicketConsume("303", "2", "0", "11", "2030-01-01 10:00:00", "0", null).getStatus());
        }
        assertEquals("100", service.addRestaurantConsume("504", "0", "2030-01-01 12:00:00", "45", "上海", "5", "0", "0", "43", "0", null).getStatus());
        OrderSearchActivity search = fromOrderPage(home, 3, OrderSearchActivity.class);
        java.util.List<OrderSearchView> tabs = new java.util.ArrayList<>();
        collect(search.getWindow().getDecorView(), tabs);
        // collect returns the views in child order, so the first is the ticket tab and the second
        // is the meal tab.
        OrderSearchView tickets = tabs.get(0), meals = tabs.get(1);
        idleUntil(() -> !tickets.orders.isEmpty() && !meals.orders.isEmpty());
        // The second scope row is the group scope, which needs the route imported by
        // homeWithRoute.
        tickets.findViewById(R.id.btn_scope).performClick();
        pick(1);
        idleUntil(() -> !tickets.orders.isEmpty());
        tickets.findViewById(R.id.btn_status).performClick();
        pick(1);
        idleUntil(() -> !tickets.orders.isEmpty());
        // Every order left after the status filter must have status "0".
        for (Object o : tickets.orders) {
            assertEquals("0", ((OrderBean) o).getStatus());
        }
        OrderBean first = (OrderBean) tickets.orders.get(0);
        tapRow((ListView) tickets.findViewById(R.id.list_order), 0);
        // The tap only records an intent, so the detail screen is built here from that same
        // intent.
        Intent detail = shadowOf(search).getNextStartedActivity();
        OrderTicketInfoActivity info = Robolectric.buildActivity(OrderTicketInfoActivity.class, detail).setup().get();
        // The code image appears only after the order details load, which makes it a signal that
        // the screen is ready.
        idleUntil(() -> ((ImageView) info.findViewById(R.id.img_code)).getDrawable() != null);
        assertTrue(((TextView) info.findViewById(R.id.txt_order_number)).getText().toString().startsWith("T"));
        info.findViewById(R.id.btn_cancel_order).performClick();
        idleUntil(info::isFinishing);
        // The detail screen's result code is fed back to the search screen, which then reloads the
        // ticket list.
        shadowOf(search).receiveResult(detail, shadowOf(info).getResultCode(), null);
        idleUntil(() -> !tickets.orders.isEmpty());
        for (Object o : tickets.orders) {
            assertTrue(!first.getId().equals(((OrderBean) o).getId()));
        }
        // the cancelled order cannot be cancelled again
        OrderTicketInfoActivity again = Robolectric.buildActivity(OrderTicketInfoActivity.class, detail).setup().get();
        again.findViewById(R.id.btn_cancel_order).performClick();
        expectToast(R.string.toast_cancel_fail);

        tapRow((ListView) meals.findViewById(R.id.list_order), 0);
        Activity meal = TestSupport.open(search, com.quavalia.etoou.activity.OrderRestaurantInfoActivity.class);
        idleUntil(() -> ((ImageView) meal.findViewById(R.id.img_code)).getDrawable() != null);
    }

    @Test
    public void groupScopeNeedsARoute() {
        HomeActivity home = TestSupport.loginToHome();
        OrderSearchActivity search = fromOrderPage(home, 3, OrderSearchActivity.class);
        OrderSearchView tickets = TestSupport.find(search.getWindow().getDecorView(), OrderSearchView.class);
        tickets.findViewById(R.id.btn_scope).performClick();
        pick(1);
        // Without an imported route, choosing group scope gives this toast instead of loading.
        expectToast(R.string.toast_not_choose_journey);
    }

    @Test
    public void commonPhoneNumbers() {
        HomeActivity home = TestSupport.loginToHome();
        CommonUseTelActivity tel = fromOrderPage(home, 4, CommonUseTelActivity.class);
        ListView list = tel.findViewById(R.id.list_tel);
        idleUntil(() -> count(list) == 5);
        // The second row dials at once, while the first row opens a list dialog of numbers.
        tapRow(list, 1);
        assertEquals("0571-88880002", dialled(tel));
        tapRow(list, 0);
        pick(1);
        assertEquals("13800000001", dialled(tel));
        // scrolling to the end asks for page 2, which is empty
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        expectToast(R.string.toast_not_any_more_error);
    }

    private static void collect(View view, java.util.List<OrderSearchView> out) {
        // The search is depth first and does not descend into an OrderSearchView, so out holds
        // them in layout order.
        if (view instanceof OrderSearchView) {
            out.add((OrderSearchView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
