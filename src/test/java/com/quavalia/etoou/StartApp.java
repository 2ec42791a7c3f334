package com.quavalia.etoou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.LoadingActivity;
import com.quavalia.etoou.activity.LoginActivity;
import com.quavalia.etoou.interf.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (mvn -B -ntp test -Dtest=StartApp): launches LoadingActivity as the phone's launcher
 * does, against the replacement server, and prints the screen the app lands on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Builds the launcher activity, waits for its login and version results, and returns the screen it opened. */
    static Intent launch() {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        TestSupport.idleUntil(() -> TestSupport.nextStarted(loading) != null);
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void freshInstallLandsOnLogin() {
        Intent next = launch();
        System.out.println("Landed on: " + next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void rememberedLoginLandsOnHome() {
        TestSupport.loginToHome(); // a first login remembers the account and turns on auto-login
        Application.currentGuide = null;
        Application.guideId = null;
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RadioGroup tabs = home.findViewById(R.id.group_tab);
        RadioButton first = home.findViewById(tabs.getCheckedRadioButtonId());
        System.out.println("Landed on: " + home.getClass().getSimpleName() + ", first page: " + first.getText()
                + " (" + home.getResources().getResourceEntryName(first.getId()) + ")");
        assertEquals(R.id.radio_journey, first.getId());
        assertEquals(TestSupport.ACCOUNT, Application.currentGuide.getAccount());
    }
}
