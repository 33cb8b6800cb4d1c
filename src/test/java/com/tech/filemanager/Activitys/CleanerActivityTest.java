/*
 * Runs the cleaner against a storage tree holding an apk, a log, two temp files, a plain text file
 * and an apk five folders deep. It also has a running process standing for an app, and that app's
 * installed package with 4000 + 1000 bytes of cache. scan clicks start and waits for all three
 * scan flags; the clear test clicks again and waits for the three clean flags. Group sizes are
 * read through the adapter's group views and compared as the platform formats them. The last test
 * drives MainActivity's cleaner tile with usage access denied and then allowed.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import config.UpdateConfig;
import dialog.FullScreenDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import junk.JunkItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The cleaner as a user runs it: a tap scans (running apps, app caches, junk files on the
 * storage), a tap on "Clear" cleans, and the screen shows the sizes found and what is left.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerActivityTest {
    /**
     * Shared by the started process, the installed package and its stats.
     */
    static final String APP = "com.example.junkapp";

    /**
     * Destroyed in tearDown so the process does not outlive its test.
     */
    Process appProcess;
    File root;
    ActivityController<CleanerActivity> controller;
    CleanerActivity activity;

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Expected group sizes in bytes: the apk 100, the log 50, and a.tmp plus b.temp 30 + 20 =
        // 50; notes.txt's 10 bytes fall in no group.
        file("Download/old.apk", 100);
        file("logs/app.log", 50);
        file("t/a.tmp", 30);
        file("b.temp", 20);
        file("notes.txt", 10);
        // Folders below the fourth level are not scanned.
        file("1/2/3/4/5/deep.apk", 70);
        // A process that names itself as an app does.
        appProcess = proc.AppProcessTest.started(APP, 60);
        PackageInfo info = new PackageInfo();
        info.packageName = APP;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = APP;
        info.applicationInfo.nonLocalizedLabel = "Junk App";
        info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
        // The cache group expects 4000 + 1000 = 5000 bytes from these stats.
        PackageStats stats = new PackageStats(APP);
        stats.cacheSize = 4000;
        stats.externalCacheSize = 1000;
        shadowOf(context().getPackageManager()).addPackage(info, stats);
        // setup runs create, start and resume, so the button and list exist before any click.
        controller = Robolectric.buildActivity(CleanerActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        appProcess.destroy();
    }

    Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /**
     * Writes size zero bytes under root, creating parent folders first.
     */
    File file(String path, int size) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Uses the platform formatter with the activity's context, so expected strings match the
     * screen's units.
     */
    String size(long bytes) {
        return Formatter.formatFileSize(activity, bytes);
    }

    /** The size that the list shows for a group. */
    String groupSize(int group) {
        ExpandableListView list = activity.findViewById(R.id.junk_list);
        // With null as the convert view the adapter inflates a fresh group row, whose package_size
        // text is read.
        return ((TextView) activity.adapter.getGroupView(group, false, null, list)
                .findViewById(R.id.package_size)).getText().toString();
    }

    /**
     * Fails with "timed out" after 60 seconds of wall time. Each round sleeps 20 ms and idles the
     * main looper so messages posted by the scan and clean work are handled.
     */
    void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    void scan() throws InterruptedException {
        activity.startButton.performClick();
        // The first of the three scans to finish leaves the button off until the other two have.
        activity.handler.handleMessage(Message.obtain(activity.handler, 4099));
        assertFalse(activity.startButton.isEnabled());
        waitFor(() -> activity.scanDone && activity.junkScanDone && activity.scanFinished);
        // Advances the main looper's clock 3 seconds so posts delayed past the scans run before
        // the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void scanShowsEachGroupAndTheTotal() throws Exception {
        scan();
        assertEquals("Clear", activity.startButton.getText().toString());
        assertTrue(activity.startButton.isEnabled());
        JunkItem process = null;
        // Group 0 lists running apps, and the test process is found by its package name. Its size
        // only has to be positive, since it comes from the live process.
        for (JunkItem item : activity.junkGroups.get(0).items) {
            if (APP.equals(item.packageName)) {
                process = item;
            }
        }
        assertEquals("Junk App", process.name);
        assertTrue(process.size > 0);
        // 5000 is cache 4000 plus external cache 1000, and 100 is old.apk alone because deep.apk
        // lies below the fourth level.
        assertEquals(size(5000), groupSize(1));
        assertEquals(size(100), groupSize(2));
        assertEquals(size(50), groupSize(3));
        assertEquals(size(50), groupSize(4));
        // With a process group of P bytes the total is P + 5200, shown both alone and after
        // "Found:".
        long total = activity.junkGroups.get(0).size + 5000 + 100 + 50 + 50;
        assertEquals(size(total), activity.totalSizeText.getText().toString());
        assertEquals("Found:" + size(total), activity.progressText.getText().toString());
    }

    @Test
    public void clearRemovesTheJunkFoundAndStopsTheApps() throws Exception {
        scan();
        // A file found by the scan and gone before the clean is skipped.
        assertTrue(new File(root, "b.temp").delete());
        activity.startButton.performClick();
        waitFor(() -> activity.processCleanDone && activity.cacheCleanDone && activity.apkCleanDone);
        ShadowActivityManager am = shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE));
        // The shadow keeps the last package passed to killBackgroundProcesses, so APP shows the
        // app was stopped.
        assertEquals(APP, am.getBackgroundPackage());
        assertFalse(new File(root, "Download/old.apk").exists());
        assertFalse(new File(root, "logs/app.log").exists());
        assertFalse(new File(root, "t/a.tmp").exists());
        assertFalse(new File(root, "b.temp").exists());
        // notes.txt and the deep apk were never found, so the clean leaves them.
        assertTrue(new File(root, "notes.txt").exists());
        assertTrue(new File(root, "1/2/3/4/5/deep.apk").exists());
        assertEquals("Cleanup complete", activity.progressText.getText().toString());
        assertEquals(size(0), activity.totalSizeText.getText().toString());
        // All five groups report zero and hold no children.
        for (int group = 0; group < 5; group++) {
            assertEquals(size(0), groupSize(group));
            assertEquals(0, activity.adapter.getChildrenCount(group));
        }
        // Six seconds on, with no ad loaded, the button closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("Close", activity.startButton.getText().toString());
        activity.startButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cleanerTileAsksForUsageAccessUntilItIsGranted() throws Exception {
        // FirebaseApp may already exist from an earlier test in the same process, and initializing
        // the default app twice throws.
        if (FirebaseApp.getApps(context()).isEmpty()) {
            FirebaseApp.initializeApp(context());
        }
        // The test supplies a config and no ads model before MainActivity is set up, and clears
        // the config at the end.
        MyApplication.sharedHelper = new UpdateConfig("", 0, "", 0);
        MyApplication.adsModel = null;
        AppOpsManager appOps = (AppOpsManager) context().getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo app = context().getPackageManager().getApplicationInfo(context().getPackageName(), 0);
        // MODE_IGNORED for OPSTR_GET_USAGE_STATS makes usage access read as not granted.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid, app.packageName, AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No usage access: the full-screen dialog, whose Allow opens the system's list.
        main.findViewById(R.id.lv_cleaner).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        FullScreenDialog dialog = (FullScreenDialog) main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog");
        // Without usage access the tile starts no activity; it only shows the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
        dialog.getView().findViewById(R.id.btn_allow_usage).performClick();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        main.getSupportFragmentManager().executePendingTransactions();
        // Allow both opens the settings list and dismisses the dialog.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FullScreenDialog"));

        // Granted: the tile and the drawer entry open the cleaner.
        appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, app.uid, app.packageName, AppOpsManager.MODE_ALLOWED);
        main.findViewById(R.id.lv_cleaner).performClick();
        assertEquals(CleanerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The drawer entry leads to the same screen as the tile.
        main.navCleaner.performClick();
        assertEquals(CleanerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        MyApplication.sharedHelper = null;
    }
}
