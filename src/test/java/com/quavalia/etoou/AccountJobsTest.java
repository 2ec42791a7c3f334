/*
 * Robolectric tests that drive the account screens the way a user does. They type into EditTexts,
 * click buttons and answer the app's custom dialogs, then check toasts, started intents, shared
 * preferences, the database and Application's static fields. Registration and password reset use
 * real check codes, which the server leaves as files in the temp directory, so each run makes a
 * fresh random phone number. Asynchronous screen work is awaited with TestSupport.idleUntil, and
 * answerDialog idles the main looper so that a button's effects have landed before the asserts.
 */
package com.quavalia.etoou;

import static com.quavalia.etoou.LoginJobTest.logIn;
import static com.quavalia.etoou.LoginJobTest.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.activity.AboutActivity;
import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.LoginActivity;
import com.quavalia.etoou.activity.RegisterActivity;
import com.quavalia.etoou.activity.ResetPasswordActivity;
import com.quavalia.etoou.activity.SettingActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.service2.GuideAccountApi;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.util.DatabaseOps;
import com.quavalia.etoou.util.SessionStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Random;

/** Jobs 2, 3, 28 and 33 (register, reset the password, settings, exit) and the Application's restart. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * These are the registration form's ids in the order the value arrays passed to fill follow:
     * account, password, confirmation, check code, name, guide id and id card.
     */
    static final int[] REGISTER_FIELDS = {R.id.edit_account, R.id.edit_password, R.id.edit_password_enter,
            R.id.edit_check_code, R.id.edit_name, R.id.edit_guideid, R.id.edit_idcard};
    /**
     * This is the reset form's order: phone, check code, new password and confirmation.
     */
    static final int[] RESET_FIELDS = {R.id.edit_tel, R.id.edit_check_code, R.id.edit_password, R.id.edit_password_enter};

    static String newPhone() {
        // %08d pads the random draw to eight digits, so every number has eleven digits and starts
        // with 139. For example, a draw of 4521 gives 13900004521. The randomness makes it
        // unlikely to hit an account registered by an earlier run.
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The code the replacement server texted to this phone (stubs/server: its SMS inbox file). */
    static String smsCode(String phone) throws Exception {
        // The code is read from a file named after the phone number in the guide-server-sms folder
        // of java.io.tmpdir. readString throws if no code has been written for that number yet.
        return Files.readString(Path.of(System.getProperty("java.io.tmpdir"), "guide-server-sms", phone));
    }

    static void fill(Activity activity, int[] ids, String... values) {
        // The loop runs over ids, so values needs at least as many entries as ids. Any extra
        // values are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** Presses a button and waits for the toast that the screen's worker thread brings back. */
    static void pressAndAwaitToast(Activity activity, int button, int toast) {
        // Resetting first means a toast left over from an earlier step cannot end the wait below.
        ShadowToast.reset();
        activity.findViewById(button).performClick();
        // The toast is raised only after the worker thread finishes, so checking right after the
        // click would see nothing.
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(str(toast), ShadowToast.getTextOfLatestToast());
    }

    static <T extends Activity> T openFromLogin(int button, Class<T> screen) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The real login button must start exactly the expected screen. Building the screen from
        // that same intent carries over any extras it holds.
        login.findViewById(button).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void clickRow(ListView list, int position) {
        // performItemClick needs a row view, so one is built through the adapter. The list's item
        // listener then gets position as both its position and its id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** Checks the latest dialog's message and presses its OK (custom_dialog_btn_2) or Cancel (btn_1) button. */
    static void answerDialog(int message, int button) {
        // Only the most recently shown dialog is checked, so this must be called right after the
        // action that opens the dialog.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(message), ((TextView) dialog.findViewById(R.id.custom_dialog_txt_message)).getText().toString());
        dialog.findViewById(button).performClick();
        // Idling runs what the pressed button posted to the main thread, such as finishing the
        // activity or showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithTheTextedCodeThenThatAccountLogsIn() throws Exception {
        RegisterActivity register = openFromLogin(R.id.activity_login_btn_register, RegisterActivity.class);
        String phone = newPhone();
        Button getCode = register.findViewById(R.id.btn_get_check_code);
        fill(register, new int[]{R.id.edit_account}, phone);
        pressAndAwaitToast(register, R.id.btn_get_check_code, R.string.hint_checkcode_issend);
        // Right after the code is sent, the get-code button counts down from 120. Advancing the
        // main looper's clock by one second must show 119, which proves the timer ticks once a
        // second.
        assertEquals(String.format(str(R.string.activity_register_get_check_code_number), "120"), getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(String.format(str(R.string.activity_register_get_check_code_number), "119"), getCode.getText().toString());
        // The check code is only on file once the send toast has appeared, so the form is filled
        // after it.
        fill(register, REGISTER_FIELDS, phone, "secret7", "secret7", smsCode(phone), "Li Lei", "D-1234", "110101199001011234");
        pressAndAwaitToast(register, R.id.btn_register, R.string.activity_register_register_success);
        assertTrue(register.isFinishing());
        // The just-registered account must log in and open HomeActivity.
        assertEquals(HomeActivity.class.getName(), TestSupport.nextStarted(logIn(phone, "secret7")).getComponent().getClassName());
    }

    @Test
    public void registerChecksItsFieldsBeforeSending() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Button getCode = register.findViewById(R.id.btn_get_check_code);
        // Ten digits keep the get-code button unclickable, and the eleventh digit makes it
        // clickable.
        fill(register, new int[]{R.id.edit_account}, "1390000000");
        assertFalse(getCode.isClickable());
        fill(register, new int[]{R.id.edit_account}, "13900000000");
        assertTrue(getCode.isClickable()); // AccountTextWatcher: 11 characters
        String a = "13900000000", p = "secret7";
        // Each form breaks exactly one field, in REGISTER_FIELDS order, and tips[i] is the toast
        // expected for form i. In order they are a ten-digit account, a mismatched confirmation, a
        // five-character password, then each remaining field left empty in turn. The same activity
        // and form are reused, so every row must overwrite all seven fields.
        String[][] forms = {
                {"1390000000", p, p, "1", "n", "g", "i"},
                {a, p, "secret8", "1", "n", "g", "i"},
                {a, "12345", "12345", "1", "n", "g", "i"},
                {a, p, p, "", "n", "g", "i"},
                {a, p, p, "1", "", "g", "i"},
                {a, p, p, "1", "n", "", "i"},
                {a, p, p, "1", "n", "g", ""}};
        int[] tips = {R.string.activity_register_account_tip, R.string.activity_register_password_tip,
                R.string.activity_register_password_so_sort_tip, R.string.activity_register_check_code_tip,
                R.string.activity_register_name_tip, R.string.activity_register_guideid_code_tip,
                R.string.activity_register_idcard_tip};
        for (int i = 0; i < forms.length; i++) {
            fill(register, REGISTER_FIELDS, forms[i]);
            register.findViewById(R.id.btn_register).performClick();
            assertEquals(str(tips[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        String phone = newPhone();
        GuideAccountApi api = new GuideAccountApi();
        api.requestRegisterCheckCode(phone);
        // The account is created directly through the API without the register screen. "100" is
        // the same status a successful login must return below.
        assertEquals("100", api.registerGuideUser(phone, "oldpass", smsCode(phone), "Han Mei", "", "110101199001011234", "D-1", "0").getStatus());

        ResetPasswordActivity reset = openFromLogin(R.id.activity_login_btn_findpsw, ResetPasswordActivity.class);
        fill(reset, new int[]{R.id.edit_tel}, phone);
        // Typing a full phone number must enable the get-code button before it is pressed.
        assertTrue(reset.findViewById(R.id.btn_get_check_code).isClickable()); // ResetPasswordTelWatcher
        pressAndAwaitToast(reset, R.id.btn_get_check_code, R.string.hint_checkcode_issend);
        fill(reset, RESET_FIELDS, phone, smsCode(phone), "newpass", "newpass");
        pressAndAwaitToast(reset, R.id.btn_resetpsw, R.string.hint_reset_psw_succcess);
        assertTrue(reset.isFinishing());
        RequestResultBean old = new GuideServiceApi().login(phone, "oldpass");
        // After the reset, the old password must be refused and only the new one must log in.
        assertFalse("100".equals(old.getStatus()));
        assertEquals("100", new GuideServiceApi().login(phone, "newpass").getStatus());
    }

    @Test
    public void resetChecksItsFieldsBeforeSending() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        // Each row breaks one field of RESET_FIELDS, in order: a ten-digit phone, an empty code, a
        // mismatched confirmation and a five-character password. The mismatch expects the same
        // password tip that registration uses.
        String[][] forms = {{"1390000000", "1", "secret7", "secret7"}, {"13900000000", "", "secret7", "secret7"},
                {"13900000000", "1", "secret7", "secret8"}, {"13900000000", "1", "12345", "12345"}};
        int[] tips = {R.string.activity_register_account_tip, R.string.activity_register_check_code_tip,
                R.string.activity_register_password_tip, R.string.activity_register_password_so_sort_tip};
        for (int i = 0; i < forms.length; i++) {
            fill(reset, RESET_FIELDS, forms[i]);
            reset.findViewById(R.id.btn_resetpsw).performClick();
            assertEquals(str(tips[i]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void settingsShowAboutAndClearTheCacheAndLogOutAfterConfirming() {
        TestSupport.loginToHome();
        // An imported route gives the clear-cache step a roll list to remove.
        TestSupport.importFirstRoute();
        String guideId = Application.guideId;
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = setting.findViewById(R.id.listview);

        // Rows are addressed by position in the setting list: 0 opens About, 1 clears the cache
        // and 5 logs out.
        clickRow(rows, 0);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The version line is the about text with Application.versionName appended.
        assertEquals(str(R.string.activity_about_body) + Application.versionName, ((TextView) about.findViewById(R.id.txt_version)).getText().toString());

        clickRow(rows, 1);
        // Cancelling with btn_1 must leave the roll list in the database.
        answerDialog(R.string.activity_setting_clear_catch, R.id.custom_dialog_btn_1);
        assertTrue(DatabaseOps.hasRollList(guideId));
        clickRow(rows, 1);
        answerDialog(R.string.activity_setting_clear_catch, R.id.custom_dialog_btn_2);
        // Clearing runs off the main thread, so the test waits for the completion toast before it
        // checks the database.
        TestSupport.idleUntil(() -> str(R.string.activity_setting_clear_cache_complete).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(DatabaseOps.hasRollList(guideId));
        // Besides the guide's roll list, the member table must be empty and the in-memory flag
        // must be cleared.
        assertEquals(0, DatabaseOps.getMemberCount());
        assertFalse(Application.hasRollList);

        // The preference file name comes from a string resource, the same one LoginJobTest reads.
        SharedPreferences prefs = setting.getSharedPreferences(str(R.string.spkey_file_user), Context.MODE_PRIVATE);
        clickRow(rows, 5);
        answerDialog(R.string.warning_sure_logout, R.id.custom_dialog_btn_1);
        // Cancelling the logout must leave the login flag true.
        assertTrue(prefs.getBoolean(str(R.string.spkey_value_islogin), false));
        clickRow(rows, 5);
        answerDialog(R.string.warning_sure_logout, R.id.custom_dialog_btn_2);
        assertFalse(prefs.getBoolean(str(R.string.spkey_value_islogin), true));
        assertFalse(prefs.getBoolean(str(R.string.spkey_value_isautologin), true));
        // After logout the session must hold no guide id, and a new launch must start
        // LoginActivity.
        assertNull(SessionStore.getCurrentGuide().getGuideId());
        assertEquals(LoginActivity.class.getName(), StartApp.launch().getComponent().getClassName());
    }

    @Test
    public void backKeyAsksToExitAndOkEndsTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerDialog(R.string.warning_sure_exits_system, R.id.custom_dialog_btn_1);
        // Cancelling the exit dialog keeps the screen open, and confirming finishes it.
        assertFalse(login.isFinishing());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerDialog(R.string.warning_sure_exits_system, R.id.custom_dialog_btn_2);
        assertTrue(login.isFinishing());

        // The exit dialog must also finish the home screen after a login.
        HomeActivity home = TestSupport.loginToHome();
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answerDialog(R.string.warning_sure_exits_system, R.id.custom_dialog_btn_2);
        assertTrue(home.isFinishing());
    }

    @Test
    public void loggedInRestartRestoresTheGuideAndTheImportedRollList() {
        TestSupport.loginToHome();
        TestSupport.importFirstRoute();
        // The values are captured before they are cleared, so the asserts below can compare what
        // onCreate restores with them.
        String guideId = Application.guideId, routeId = Application.currentRollList.getRouteId();
        // the process dies: the static state is gone; Android then runs Application.onCreate again
        Application.currentGuide = null;
        Application.guideId = null;
        Application.currentRollList = null;
        Application.hasRollList = false;
        // Calling onCreate again on the same Application object reruns its startup, which must
        // rebuild the guide and roll list from what it stored.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(guideId, Application.guideId);
        assertEquals(TestSupport.ACCOUNT, Application.currentGuide.getAccount());
        assertTrue(Application.hasRollList);
        assertEquals(routeId, Application.currentRollList.getRouteId());
    }
}
