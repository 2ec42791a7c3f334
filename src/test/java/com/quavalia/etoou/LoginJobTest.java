/*
 * Robolectric tests of the login screen. It also holds two helpers that AccountJobsTest imports
 * statically: str reads a string resource from the running application, and logIn fills and
 * submits the form on a new LoginActivity. The login answer arrives asynchronously, so logIn idles
 * until the screen has either started another activity or shown a toast. Success is checked
 * through Application.currentGuide and the user preference file.
 */
package com.quavalia.etoou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.LoginActivity;
import com.quavalia.etoou.interf.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Types into LoginActivity and presses Login; returns the screen once it opened another one or toasted. */
    static LoginActivity logIn(String account, String password) {
        // Resetting means the wait below can only be ended by a toast from this attempt.
        ShadowToast.reset();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.activity_login_edit_username)).setText(account);
        ((EditText) login.findViewById(R.id.activity_login_edit_psw)).setText(password);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        // Either outcome ends the wait: a success starts the next screen, and a refusal shows a
        // toast.
        TestSupport.idleUntil(() -> TestSupport.nextStarted(login) != null || ShadowToast.getTextOfLatestToast() != null);
        return login;
    }

    @Test
    public void loginOpensHomeWithTheGuide() {
        HomeActivity home = TestSupport.loginToHome();
        assertNotNull(home);
        assertEquals(TestSupport.ACCOUNT, Application.currentGuide.getAccount());
        // remembered for the next start's auto-login (LoadingActivity)
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(str(R.string.spkey_file_user), Context.MODE_PRIVATE);
        // A successful login keeps the password and sets the remember-password, auto-login and
        // logged-in flags. All four keys are string resources inside the user preference file.
        assertEquals(TestSupport.PASSWORD, prefs.getString(str(R.string.spkey_value_password), null));
        assertTrue(prefs.getBoolean(str(R.string.spkey_value_isrememberpsw), false));
        assertTrue(prefs.getBoolean(str(R.string.spkey_value_isautologin), false));
        assertTrue(prefs.getBoolean(str(R.string.spkey_value_islogin), false));
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() {
        // An account of a single space is refused with the same toast as an empty one.
        logIn(" ", TestSupport.PASSWORD);
        assertEquals(str(R.string.activity_login_please_input_account), ShadowToast.getTextOfLatestToast());
        logIn(TestSupport.ACCOUNT, "");
        assertEquals(str(R.string.activity_login_please_input_password), ShadowToast.getTextOfLatestToast());
        LoginActivity login = logIn(TestSupport.ACCOUNT, "wrong-password");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast()); // the server's info (stubs/server)
        // A wrong password shows the server's message as the toast and starts no other screen.
        assertNull(TestSupport.nextStarted(login));
    }
}
