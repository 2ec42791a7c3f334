/*
 * Drives the tool features end to end under Robolectric, each test opening a screen as a user
 * would and checking the effect through Robolectric shadows: media player state, camera torch and
 * release, audio bytes written, started services, notifications, dialogs and toasts. Most tests
 * reach their screen through TestSupport.loginToHome against the replacement server, then tap
 * views and wait with TestSupport.idleUntil while the app's worker threads post results. State
 * shared through static fields on Application is reset before each test, and tests that override
 * such a field restore it in a finally block.
 */
package com.quavalia.etoou;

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
import android.graphics.Bitmap;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.etoou.activity.BuyNoticeActivity;
import com.quavalia.etoou.activity.CloudActivity;
import com.quavalia.etoou.activity.CounterActivity;
import com.quavalia.etoou.activity.FlashlightActivity;
import com.quavalia.etoou.activity.HomeActivity;
import com.quavalia.etoou.activity.JourneyActivity;
import com.quavalia.etoou.activity.JourneyInfoActivity;
import com.quavalia.etoou.activity.LoadingActivity;
import com.quavalia.etoou.activity.LoginActivity;
import com.quavalia.etoou.activity.OldHomeActivity;
import com.quavalia.etoou.activity.SettingActivity;
import com.quavalia.etoou.activity.SpeakActivity;
import com.quavalia.etoou.activity.UpdateInvitationActivity;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.GuideBean;
import com.quavalia.etoou.service.UpdateService;
import com.quavalia.etoou.service2.GuideServiceApi;
import com.quavalia.etoou.view.ToolPageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * The Robolectric application context, used for strings, the package name, started services
     * and the notification manager.
     */
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    /**
     * Static fields on Application keep their values from one test to the next, so the fields
     * these tests read are cleared before each test: hasRollList false makes the roll-call tile
     * show its import prompt, and a null currentItemDetail means no version check has run yet.
     */
    @Before
    public void resetAppState() {
        Application.currentItemDetail = null;
        Application.updateDialogShown = false;
        Application.currentUserName = null;
        Application.hasRollList = false;
        // Robolectric's media player needs a MediaInfo registered for a data source before it can
        // play it, so the ring resource is given an 800 ms duration and no preparation delay,
        // which lets CounterActivity's player reach STARTED at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(800, 0));
    }

    /** Taps the grid or list row at the position, as a finger on that row would. */
    private static void tapRow(AdapterView<?> list, int position) {
        // A null convertView makes the adapter inflate a fresh row, so the item listener gets a
        // real row view to read, and the position is also passed as the row id.
        View row = list.getAdapter().getView(position, null, (ViewGroup) list);
        list.performItemClick(row, position, position);
    }

    /**
     * Logs in, switches HomeActivity to the tool tab, taps the grid tile at the position, checks
     * that the tile started the expected screen, and returns that screen's controller so the
     * caller can later drive pause, stop and destroy.
     */
    private static <T extends Activity> ActivityController<T> openFromToolPage(int position, Class<T> screen) {
        HomeActivity home = TestSupport.loginToHome();
        home.findViewById(R.id.radio_tool).performClick();
        // Runs the work posted by the tab switch so the tool page is in the view tree before it is
        // searched for.
        shadowOf(Looper.getMainLooper()).idle();
        ToolPageView tool = TestSupport.find(home.getWindow().getDecorView(), ToolPageView.class);
        tapRow((AdapterView<?>) tool.findViewById(R.id.grid_function), position);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup();
    }

    /**
     * Reads a row's name by building the row fresh from the adapter, not from the rows on screen.
     */
    private static String rowName(AdapterView<?> list, int position) {
        View row = list.getAdapter().getView(position, null, (ViewGroup) list);
        return ((TextView) row.findViewById(R.id.txt_name)).getText().toString();
    }

    /**
     * Returns null when the tile started nothing, which is how tests detect tiles that answer with
     * a toast or dialog instead.
     */
    private static Intent nextStartedFromTile(OldHomeActivity home, int position) {
        tapRow((AdapterView<?>) home.findViewById(R.id.activity_home_gridview), position);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The message of the latest dialog shown, or null. */
    private static String dialogMessage() {
        // Each step is guarded, so the result is null both when no dialog has been shown and when
        // the latest dialog has no message view.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(R.id.custom_dialog_txt_message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Job 25: taps count and ring, clear saves and resets, the last count shows on return.
    @Test
    public void counterCountsRingsClearsAndRemembersTheLastCount() {
        // Tool tile 0 is the counter.
        ActivityController<CounterActivity> first = openFromToolPage(0, CounterActivity.class);
        CounterActivity counter = first.get();
        counter.findViewById(R.id.btn_number).performClick();
        counter.findViewById(R.id.btn_number).performClick();
        counter.findViewById(R.id.btn_number).performClick();
        // Three taps on the number button count up from 0 to 3.
        assertEquals("3", text(counter, R.id.btn_number));
        // The player is read from the activity's private field, so this breaks if that field is
        // renamed.
        MediaPlayer player = ReflectionHelpers.getField(counter, "player");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals(R.raw.ring, shadowOf(player).getSourceResId());

        // The right title-bar button is the clear action: it resets the count to 0 and shows the
        // cleared value, 3, as the last count.
        counter.findViewById(R.id.view_title_bar_imgbtn_right).performClick();
        assertEquals("0", text(counter, R.id.btn_number));
        assertEquals(counter.getString(R.string.activity_counter_last_counter, 3), text(counter, R.id.txt_last_number));
        first.pause().stop().destroy();
        // Destroying the activity must release the player, which leaves the shadow in the END
        // state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        // A new instance shows the 3 saved by the clear, so the saved count outlives the activity.
        CounterActivity again = Robolectric.buildActivity(CounterActivity.class).setup().get();
        assertEquals(again.getString(R.string.activity_counter_last_counter, 3), text(again, R.id.txt_last_number));
    }

    // Job 25 rule: leaving saves a count above 0; leaving at 0 keeps the saved value.
    @Test
    public void counterSavedOnLeavingUnlessZero() {
        ActivityController<CounterActivity> first = Robolectric.buildActivity(CounterActivity.class).setup();
        first.get().findViewById(R.id.btn_number).performClick();
        first.get().findViewById(R.id.btn_number).performClick();
        // Leaving at a count of 2 saves 2.
        first.pause().stop().destroy();
        ActivityController<CounterActivity> second = Robolectric.buildActivity(CounterActivity.class).setup();
        assertEquals(app.getString(R.string.activity_counter_last_counter, 2), text(second.get(), R.id.txt_last_number));
        // The second instance leaves at 0, and the third instance below must still show the 2
        // saved earlier.
        second.pause().stop().destroy();
        CounterActivity again = Robolectric.buildActivity(CounterActivity.class).setup().get();
        assertEquals(again.getString(R.string.activity_counter_last_counter, 2), text(again, R.id.txt_last_number));
    }

    // Job 26: the switch puts the camera's torch on with preview, and off releases it.
    @Test
    public void flashlightSwitchTurnsTheTorchOnAndOff() {
        // Tool tile 1 is the flashlight.
        ActivityController<FlashlightActivity> screen = openFromToolPage(1, FlashlightActivity.class);
        FlashlightActivity light = screen.get();
        CompoundButton box = light.findViewById(R.id.check_on_off);
        box.performClick();
        Camera camera = ReflectionHelpers.getField(light, "camera");
        // The first tap must set the torch flash mode and start the preview.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        assertTrue(shadowOf(camera).isPreviewing());

        // The second tap turns the torch off by stopping the preview and releasing the camera.
        box.performClick();
        assertFalse(shadowOf(camera).isPreviewing());
        assertTrue(shadowOf(camera).isReleased());
        // left lit with back, the torch goes off and the camera is freed
        box.performClick();
        // The field is read again after the third tap so the check is on the camera in use when
        // the screen is destroyed, not the one already released.
        Camera lit = ReflectionHelpers.getField(light, "camera");
        screen.pause().stop().destroy();
        assertTrue(shadowOf(lit).isReleased());
    }

    // Job 27: start loops the microphone into the speaker on its thread, stop ends the thread.
    @Test
    public void loudspeakerLoopsMicrophoneToSpeakerUntilStopped() throws Exception {
        SpeakActivity speak = Robolectric.buildActivity(SpeakActivity.class).setup().get();
        AtomicInteger played = new AtomicInteger();
        // Counts the bytes the app writes to any AudioTrack; a count above zero shows the
        // microphone data reached the speaker.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, audioData, format) -> played.addAndGet(audioData.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            // The start tap must relabel the button with the stop string.
            speak.findViewById(R.id.activtiy_speak_btn_speak).performClick();
            assertEquals(speak.getString(R.string.activity_speak_stop), text(speak, R.id.activtiy_speak_btn_speak));
            // The loop thread is read from a static field before the stop tap, so it can be joined
            // afterwards.
            Thread loop = ReflectionHelpers.getStaticField(SpeakActivity.class, "speechTask");
            TestSupport.idleUntil(() -> played.get() > 0);

            speak.findViewById(R.id.activtiy_speak_btn_speak).performClick();
            // Waits at most 5 seconds for the thread to end, and then checks that it has ended.
            loop.join(5000);
            assertFalse(loop.isAlive());
            assertEquals(speak.getString(R.string.activity_speak_stark), text(speak, R.id.activtiy_speak_btn_speak));
        } finally {
            // The audio listener registry is static, so the listener is removed even when an
            // assertion fails, keeping it out of other tests.
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    // Job 30: the start-up check finds the newer version; OK downloads it with its notification.
    @Test
    public void updateCheckedAtStartDownloadsTheNewVersion() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The launcher's version check fills currentItemDetail while it decides where to go, here
        // the login screen.
        TestSupport.idleUntil(() -> TestSupport.nextStarted(loading) != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(Application.currentItemDetail);

        TestSupport.loginToHome();
        // After login the update dialog shows the detail text from that check, and its second
        // button confirms the download.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Application.currentItemDetail.getDetail(), dialogMessage());
        dialog.findViewById(R.id.custom_dialog_btn_2).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        // The started intent is resolved through the package manager, which checks that it names
        // UpdateService.
        assertEquals(UpdateService.class.getName(), app.getPackageManager().resolveService(start, 0).serviceInfo.name);

        // Runs the service as the system would: create, then one start command with flags 0 and
        // start id 1.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();
        String url = Application.currentItemDetail.getUrl();
        // The download's file name is the part of the URL after its last slash: for example, a URL
        // ending in x.apk gives downloadDir + "x.apk".
        File apk = new File(Application.downloadDir + url.substring(url.lastIndexOf('/') + 1));
        // The service stopping itself marks the end of the download.
        TestSupport.idleUntil(() -> shadowOf(app).getNextStoppedService() != null);
        // The file must hold exactly the byte size the server reported, and its temporary twin,
        // x.temp in the example above, must be gone.
        assertEquals(Long.parseLong(Application.currentItemDetail.getByteSize()), apk.length());
        assertFalse(new File(apk.getPath().replace(".apk", ".temp")).exists());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The download's notification is posted with id 0.
        assertNotNull(shadowOf(nm).getNotification(0));
    }

    // Job 30 rule: when the server's version is the app's own, Settings' check says it is up to date.
    @Test
    public void updateCheckFromSettingsSaysUpToDate() {
        // versionName is static, so it is overridden for this test only and restored in the
        // finally block.
        String own = Application.versionName;
        Application.versionName = "1.1";
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // Row 2 of the settings list runs the update check.
            tapRow((AdapterView<?>) setting.findViewById(R.id.listview), 2);
            // No separate assertion is needed: if the up-to-date dialog never appears, idleUntil
            // times out and fails the test.
            TestSupport.idleUntil(() -> setting.getString(R.string.activity_setting_update_isnew).equals(dialogMessage()));
        } finally {
            Application.versionName = own;
        }
    }

    // Job 31: a logged-in guide takes a photo on OldHome's cloud tile; it is scaled and uploaded.
    @Test
    public void cloudPhotoIsScaledAndUploaded() throws Exception {
        // Before any login the cloud tile, position 2, starts nothing and only shows the enter tip
        // as a toast.
        OldHomeActivity home = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        assertNull(nextStartedFromTile(home, 2));
        assertEquals(home.getString(R.string.activity_cloud_enter_tip), ShadowToast.getTextOfLatestToast());

        // Logs in through the service API without any screen; the test expects status "100" for
        // the seed account.
        assertEquals("100", new GuideServiceApi().login(TestSupport.ACCOUNT, TestSupport.PASSWORD).getStatus());
        Intent open = nextStartedFromTile(home, 2);
        CloudActivity cloud = Robolectric.buildActivity(CloudActivity.class, open).setup().get();
        cloud.findViewById(R.id.imgbtn_photo).performClick();
        // The photo button opens a choice dialog; its camera button starts an image-capture
        // activity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo).performClick();
        Intent camera = shadowOf(cloud).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // Stands in for the camera: a 1600 by 1200 JPEG at quality 90 is written where the
        // activity reads the captured photo, and any older scaled file is deleted so the length
        // check reflects this run only.
        new File(Application.tempImagePath).getParentFile().mkdirs();
        new File(Application.scaledImagePath).delete();
        try (FileOutputStream out = new FileOutputStream(Application.tempImagePath)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data, so the activity has to find the photo at tempImagePath.
        shadowOf(cloud).receiveResult(camera, Activity.RESULT_OK, null);
        TestSupport.idleUntil(() -> cloud.getString(R.string.activity_cloud_success).equals(ShadowToast.getTextOfLatestToast()));
        long scaled = new File(Application.scaledImagePath).length();
        assertTrue(scaled > 0);

        // the gallery answers with its own columns first unless the path column is asked for
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] cols, String sel, String[] args, String order) {
                // The row must be as wide as the column list: one path value when columns are
                // asked for, or id 7, a name and the path under the default three columns.
                MatrixCursor c = new MatrixCursor(cols != null ? cols : new String[] {"_id", "_display_name", "_data"});
                c.addRow(cols != null ? new Object[] {Application.tempImagePath} : new Object[] {7, "p.jpg", Application.tempImagePath});
                return c;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String sel, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String sel, String[] args) { return 0; }
        });
        // The scaled file and the toasts are cleared again so the wait below sees only this second
        // upload.
        new File(Application.scaledImagePath).delete();
        ShadowToast.reset();
        cloud.findViewById(R.id.imgbtn_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_photo_album).performClick();
        Intent album = shadowOf(cloud).getNextStartedActivityForResult().intent;
        // The picked item's URI is the album URI plus "/7", the id the provider's default row
        // reports.
        shadowOf(cloud).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(album.getData(), "7")));
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(cloud.getString(R.string.activity_cloud_success), ShadowToast.getTextOfLatestToast());
        // The album path leads to the same source image, so the scaled file must be the same
        // length as after the camera upload.
        assertEquals(scaled, new File(Application.scaledImagePath).length());
    }

    // Job 32: save sends the code and closes the screen; a refused save shows the error text.
    @Test
    public void invitationCodeSavesAndClosesOrShowsTheError() {
        // Logs in through the service API, not through the login screen, before opening the
        // invitation screen.
        new GuideServiceApi().login(TestSupport.ACCOUNT, TestSupport.PASSWORD);
        UpdateInvitationActivity screen = Robolectric.buildActivity(UpdateInvitationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_invitation)).setText("INV2024");
        screen.findViewById(R.id.view_title_bar_btn_right).performClick();
        // A successful save closes the screen, so the test waits for finishing.
        TestSupport.idleUntil(screen::isFinishing);

        // Sets as current guide one with id 999999, whose save this test expects the server to
        // refuse.
        GuideBean stranger = new GuideBean();
        stranger.setGuideId("999999");
        Application.currentGuide = stranger;
        UpdateInvitationActivity refused = Robolectric.buildActivity(UpdateInvitationActivity.class).setup().get();
        refused.findViewById(R.id.view_title_bar_btn_right).performClick();
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast must be the text that errorMessages maps to code "106", and the screen must
        // stay open.
        assertEquals(Application.errorMessages.get("106"), ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
    }

    // OldHome: tiles open their screens; without a route the roll-call tile shows the import prompt.
    @Test
    public void oldHomeTilesOpenTheirScreensOrTheImportPrompt() {
        // Tiles 0, 5 and 11 start Journey, Counter and Settings.
        OldHomeActivity home = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        assertEquals(JourneyActivity.class.getName(), nextStartedFromTile(home, 0).getComponent().getClassName());
        assertEquals(CounterActivity.class.getName(), nextStartedFromTile(home, 5).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), nextStartedFromTile(home, 11).getComponent().getClassName());
        // With hasRollList cleared before the test, the roll-call tile, position 3, starts nothing
        // and shows the import prompt dialog.
        assertNull(nextStartedFromTile(home, 3));
        assertEquals(home.getString(R.string.activity_import_notimport), dialogMessage());
    }

    // BuyNotice's confirm closes it; Journey lists the guide's routes, a row opens its details, back closes it.
    @Test
    public void buyNoticeAndJourneyOpenAndClose() {
        BuyNoticeActivity notice = Robolectric.buildActivity(BuyNoticeActivity.class).setup().get();
        // The confirm button only has to finish BuyNotice.
        notice.findViewById(R.id.activtiy_buynotice_makesure).performClick();
        assertTrue(notice.isFinishing());
        // Journey lists the logged-in guide's routes, so a login comes first.
        TestSupport.loginToHome();
        OldHomeActivity home = Robolectric.buildActivity(OldHomeActivity.class).setup().get();
        tapRow((AdapterView<?>) home.findViewById(R.id.activity_home_gridview), 0);
        JourneyActivity journey = TestSupport.open(home, JourneyActivity.class);
        AdapterView<?> list = journey.findViewById(R.id.list_journey);
        // Routes load on a worker thread; the rows are read only once the adapter has some.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() > 0);
        // The first two rows are the seed server's routes in the order it returns them.
        assertEquals("西湖-千岛湖三日游", rowName(list, 0));
        assertEquals("乌镇-西塘二日游", rowName(list, 1));
        tapRow(list, 1);
        Intent info = TestSupport.nextStarted(journey);
        assertEquals(JourneyInfoActivity.class.getName(), info.getComponent().getClassName());
        // The tapped row's title is passed to JourneyInfoActivity under the key held in the
        // intent_key_title string.
        assertEquals("乌镇-西塘二日游", info.getStringExtra(journey.getString(R.string.intent_key_title)));
        // The title bar's back button only has to finish Journey.
        journey.findViewById(R.id.view_title_bar_btn_back).performClick();
        assertTrue(journey.isFinishing());
    }
}
