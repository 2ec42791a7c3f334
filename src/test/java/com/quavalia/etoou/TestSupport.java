package com.quavalia.etoou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.ImportRollCallActivity;
import com.quavalia.etoou.activity.LoginActivity;
import com.quavalia.etoou.interf.Application;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Shared steps for the job tests: waiting for the app's worker threads, and logging in as a user does. */
public final class TestSupport {

    /** The seed guide account of the replacement server (stubs/server/seed.json). */
    public static final String ACCOUNT = "13800138000";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, letting the app's worker threads post their results. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /** The next activity that the given one started, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Logs in through LoginActivity with the seed account and returns the HomeActivity that it opens, created. */
    public static HomeActivity loginToHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_edit_username)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.activity_login_edit_psw)).setText(PASSWORD);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        idleUntil(() -> nextStarted(login) != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        return controller.get();
    }

    /** The activity that the given one started next, checked to be of the given type, and created. */
    public static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** After a login: imports the first route offered by ImportRollCallActivity, as the user taps it (job 4). */
    public static void importFirstRoute() {
        ImportRollCallActivity screen = Robolectric.buildActivity(ImportRollCallActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.activity_import_listview);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int toasts = ShadowToast.shownToastCount();
        list.performItemClick(null, 0, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        if (confirm != null && confirm.isShowing()) {
            confirm.findViewById(R.id.custom_dialog_btn_2).performClick();
        }
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast(), Application.hasRollList);
    }

    /** The first view of the given type in the tree under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
