/*
 * Drives MainActivity under Robolectric. Each test opens the screen through open(), which records
 * its controller so tearDown can destroy it. It then clicks views and checks the next started
 * intent, the saved preferences or the shown dialogs. Static state is reset around every test: the
 * AppCompat delegate set is emptied, and MyApplication.sharedHelper is preset so the screen asks
 * the backend nothing unless a test clears it. Night mode returns to follow-system afterwards. The
 * backend test points ApiClient.baseUrl at a local HttpServer and polls the main looper until the
 * answer is stored in sharedHelper.
 */
package com.tech.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.google.firebase.FirebaseApp;
import com.sun.net.httpserver.HttpServer;
import com.tech.filemanager.Activitys.AppsListActivity;
import com.tech.filemanager.Activitys.AudioActivity;
import com.tech.filemanager.Activitys.DocumentActivity1;
import com.tech.filemanager.Activitys.DownloadActivity;
import com.tech.filemanager.Activitys.GalleryActivity;
import com.tech.filemanager.Activitys.SearchActivity;
import com.tech.filemanager.Activitys.SettingsActivity;
import com.tech.filemanager.Activitys.StorageActivity;
import com.tech.filemanager.Activitys.UpdateActivity;
import com.tech.filemanager.Activitys.VideoActivity;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ads.DeviceUtils;
import api.ApiClient;
import app.dialog.ExitDialog;
import app.dialog.ThemeDialog;
import config.UpdateConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen: its tiles and drawer entries, the theme choice, the update notice that the
 * backend's answer brings, and leaving through the exit dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application, shared by the intents built here and by the preference reads in
     * the assertions.
     */
    Context context = RuntimeEnvironment.getApplication();

    /**
     * AppCompat keeps the live activities of earlier tests in one static set, and a night mode
     * change recreates each of them; this test's own activities are the only ones it should touch.
     */
    @Before
    public void forgetEarlierActivities() throws Exception {
        // A private static field read by reflection: if AppCompat has no field of this name,
        // getDeclaredField throws NoSuchFieldException and every test fails before it starts.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Before
    public void setUp() {
        // initializeApp for the default app throws if that app already exists, so it runs only
        // when none is registered yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        // A held answer with no update to offer: the screen asks the backend for nothing.
        MyApplication.sharedHelper = new UpdateConfig("", 0, "", 0);
        // Cleared so that no value left by another test carries over into this one.
        MyApplication.adsModel = null;
    }

    @After
    public void tearDown() {
        // Lifecycle order pause, stop, destroy for every screen a test opened, including ones the
        // test already made finish.
        for (ActivityController<MainActivity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Night mode is process-wide static state; the dark theme test sets it to YES and would
        // otherwise leak into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        MyApplication.sharedHelper = null;
    }

    // Destroyed after each test, so that a later night mode change recreates none of them.
    List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /**
     * Opens the screen with a plain intent, as a launcher start would.
     */
    MainActivity open() {
        return open(new Intent(context, MainActivity.class));
    }

    MainActivity open(Intent intent) {
        // setup() runs create, start and resume and makes the window visible; the controller is
        // kept so tearDown can destroy the activity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        // Runs the tasks posted during startup, so the assertions see their effects, such as the
        // cloud key set from the remote config.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Robolectric draws no frames; the drawer slides as its computeScroll runs at each one. */
    static void slide(MainActivity activity) {
        // 60 frames of 16 ms give 960 ms of looper time, each followed by one computeScroll step
        // of the drawer animation.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.drawerLayout.computeScroll();
        }
    }

    @Test
    public void drawerOpensFromItsButtonAndEachEntryStartsItsScreen() {
        // Cleared first so the assertion below proves that opening the screen set the key.
        DeviceUtils.dropboxClientKey = null;
        MainActivity activity = open();
        // The cloud keys come from the remote config once its fetch completes (no key: "").
        assertEquals("", DeviceUtils.dropboxClientKey);
        activity.findViewById(R.id.iv_menu).performClick();
        slide(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(Gravity.START));

        // ids and screens are parallel arrays: clicking ids[i] must start screens[i]. For example,
        // index 6, nv_images in the drawer, leads to GalleryActivity, as the lv_images tile at
        // index 0 does.
        int[] ids = {R.id.lv_images, R.id.lv_videos, R.id.lv_audios, R.id.lv_documents, R.id.lv_apps,
                R.id.lv_downloads, R.id.nv_images, R.id.nv_download, R.id.iv_search, R.id.iv_directory,
                R.id.iv_setting};
        Class<?>[] screens = {GalleryActivity.class, VideoActivity.class, AudioActivity.class,
                DocumentActivity1.class, AppsListActivity.class, DownloadActivity.class, GalleryActivity.class,
                DownloadActivity.class, SearchActivity.class, StorageActivity.class, SettingsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own click made; a click that starts nothing leaves null and fails on
            // getComponent.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // The entries clicked above leave the drawer closing; sliding again lets that animation
        // finish before the closed check.
        slide(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));

        // The zips tile opens the documents screen for archives.
        activity.findViewById(R.id.lv_zips).performClick();
        // The default of true means this passes only if the extra is present and false.
        assertFalse(shadowOf(activity).getNextStartedActivity().getBooleanExtra("doctype", true));
        // With no SD card the external storage entry only says so.
        activity.navExternalStorage.performClick();
        // Null means the click started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No Sd-Card", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void darkThemeChoiceIsSavedAndTheScreenComesBackInIt() {
        MainActivity activity = open();
        // themeColor starts as theme1 when no dark theme is saved.
        assertEquals(activity.getResources().getColor(R.color.theme1), activity.themeColor);
        activity.navDarkMode.performClick();
        // The dialog fragment is added through a pending transaction; running it now lets
        // findFragmentByTag find it.
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog is shown under an empty tag, hence the lookup by "".
        ThemeDialog dialog = (ThemeDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        dialog.darkModeCard.performClick();
        // Runs the work posted by the card click: the night mode change, the saved flags and the
        // restart.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(context.getSharedPreferences("sharedPrefs", 0).getBoolean("isDarkModeOn", false));
        assertTrue(context.getSharedPreferences("ThemePrefrance", 0).getBoolean("theme", false));
        // The screen finishes and starts a fresh MainActivity instead of recreating in place; the
        // intent it started is reopened below to check theme2.
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        MainActivity reopened = open(again);
        assertEquals(reopened.getResources().getColor(R.color.theme2), reopened.themeColor);
    }

    @Test
    public void backendUpdateShowsTheDialogUntilNeverShowAgain() throws Exception {
        // Port 0 asks the system for a free port, read back later from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update", exchange -> {
            // Version_Code 30 and the message text are what the dialog and the saved preference
            // are checked against below.
            byte[] body = ("{\"Message\":\"Version 30 is out\",\"New_App_Url\":\"\",\"New_App_Logo\":\"\","
                    + "\"New_App_Title\":\"\",\"Status\":3,\"Version_Code\":30}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Saved so the finally block restores it even when an assertion fails.
        String oldUrl = ApiClient.baseUrl;
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try {
            // With no held answer, the opened screen fetches one from the backend.
            MyApplication.sharedHelper = null;
            MainActivity activity = open();
            // Polls up to 6000 times 50 ms, 300 s in total: the sleep lets the HTTP call proceed,
            // and idle runs whatever its answer posts to the main looper. The loop stops as soon
            // as sharedHelper is set.
            for (int i = 0; i < 6000 && MyApplication.sharedHelper == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The update dialog goes through the platform fragment manager, not the support one,
            // so that manager's transactions are run here.
            activity.getFragmentManager().executePendingTransactions();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertEquals("Version 30 is out", ((TextView) dialog.findViewById(R.id.tv_subtext)).getText().toString());
            dialog.findViewById(R.id.tv_dontshow).performClick();
            assertFalse(dialog.isShowing());
            // "Don't show" stores the offered version, 30, under "version" in the "update_dialog"
            // preferences.
            assertEquals(30, context.getSharedPreferences("update_dialog", 0).getInt("version", 0));

            // The same version again: no dialog.
            ShadowDialog.reset();
            // sharedHelper now holds the version 30 answer; since 30 is already stored as
            // declined, no dialog is shown.
            activity.checkForAppUpdate();
            activity.getFragmentManager().executePendingTransactions();
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            ApiClient.baseUrl = oldUrl;
            server.stop(0);
        }
    }

    @Test
    public void requiredUpdateOpensTheUpdateScreenInsteadOfTheMainOne() {
        // Status 2 with version 22, above this build's 21, makes the screen hand over to
        // UpdateActivity and finish itself.
        MyApplication.sharedHelper = new UpdateConfig("Please update", 2, "", 22);
        MainActivity activity = open();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), started.getComponent().getClassName());
        // The update screen is told through this extra that it was opened for a required update.
        assertTrue(started.getBooleanExtra("getNotificationType", false));
        assertTrue(activity.isFinishing());

        // Version 21 is this build's: nothing to update to.
        MyApplication.sharedHelper = new UpdateConfig("Please update", 2, "", 21);
        MainActivity current = open();
        assertNull(shadowOf(current).getNextStartedActivity());
        assertFalse(current.isFinishing());
    }

    @Test
    public void backAsksThroughTheExitDialogAndYesCloses() {
        MainActivity activity = open();
        // Back does not finish the screen; it shows ExitDialog under an empty tag.
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        ExitDialog dialog = (ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("Do you want to exit the app?", dialog.titleView.getText().toString());
        // "No" dismisses the dialog and leaves the activity running.
        dialog.noButton.performClick();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // Looked up again, because the first dialog was dismissed and a new one is shown by the
        // second back press.
        dialog = (ExitDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        // "Yes" finishes the activity.
        dialog.yesButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void atTheUsualPhoneWidthEachTileKeepsItsWordOnOneLine() {
        // Native text is measured on this thread first.
        new android.graphics.Paint().measureText("Images");
        // Native graphics measure text with real fonts, and the qualifiers give a 360 by 640 dp
        // screen.
        MainActivity activity = open();
        int[] tiles = {R.id.lv_images, R.id.lv_videos, R.id.lv_audios, R.id.lv_documents, R.id.lv_apps,
                R.id.lv_downloads, R.id.lv_zips, R.id.lv_cloud, R.id.lv_cleaner, R.id.lv_game, R.id.lv_more_app};
        for (int tile : tiles) {
            // Each tile's label is taken as the first child of its ViewGroup; a different layout
            // would fail on the cast.
            TextView label = (TextView) ((android.view.ViewGroup) activity.findViewById(tile)).getChildAt(0);
            assertEquals(label.getText() + " on one line", 1, label.getLineCount());
        }
    }
}
