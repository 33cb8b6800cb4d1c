/*
 * Exercises DocumentsActivity against a small file tree written into the emulated external storage
 * before each test, reached through ExternalStorageProvider. The helpers build on one another:
 * fragment flushes transactions and the main looper to get the current DirectoryFragment, and
 * shown lays out its list and joins the row titles. row finds one row by its title, and pick opens
 * that row's popup menu and fires one entry. Tests cover browsing and back navigation, a late
 * load, roots opened from the main screen's cloud tile, hidden files and stored sort order. The
 * rest cover popup actions, paste rules, folder creation, and the events a measurement service
 * records.
 */
package com.filemanager.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.filemanager.access.provider.CloudStorageProvider;
import com.filemanager.access.provider.ExternalStorageProvider;
import com.filemanager.access.provider.RecentsProvider;
import com.google.android.gms.measurement.AppMeasurementService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.tech.filemanager.Activitys.StorageActivityTest;
import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.dialog.CreateFolderDialog2;
import app.files.ui.DirectoryFragment;
import app.measurement.AnalyticsClientTest;
import app.measurement.AppEvent2;
import app.measurement.ClientInfo;
import app.measurement.MeasurementManager;
import config.UpdateConfig;
import util.Analytics;

/**
 * The documents screen on a tree made under the emulated external storage:
 * root/{Docs/{a.txt, Sub/b.txt}, Music/, .hidden, z.txt}, reached through the storage provider.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsActivityTest {

    File root;

    @Before
    public void makeTree() throws IOException {
        // Background tasks (folder loads, deletes) run at once, their results on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The emulated external storage root is what the storage provider lists as internal
        // storage.
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "Docs/a.txt"), "alpha");
        write(new File(root, "Docs/Sub/b.txt"), "beta");
        new File(root, "Music").mkdirs();
        // A dot-name file, for the hidden-file rules.
        write(new File(root, ".hidden"), "h");
        write(new File(root, "z.txt"), "zed");
    }

    /**
     * Parent folders are made first, so nested paths such as Docs/Sub/b.txt can be written in one
     * call; an existing file is overwritten.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static DocumentsActivity start() {
        return Robolectric.buildActivity(DocumentsActivity.class).setup().get();
    }

    /** The open folder's fragment, once its load has been delivered. */
    static DirectoryFragment fragment(DocumentsActivity activity) {
        // The framework fragment manager, not the support one, holds the directory fragment.
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DirectoryFragment fragment = (DirectoryFragment) DirectoryFragment.findDirectoryFragment(activity.getFragmentManager());
        // The looper is idled before the lookup so the transaction's fragment is in place, and
        // again after it so the folder load it started is delivered.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The names the open folder shows, in order, once its load is done. */
    static String shown(DocumentsActivity activity) {
        DirectoryFragment fragment = fragment(activity);
        RecyclerView list = fragment.recyclerView;
        // RecyclerView only creates views for rows that fit. A fixed 1080x4000 layout gives room
        // for every row of this small tree, so the children cover the whole folder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i > 0) names.append(',');
            // Child order is display order, so the joined titles show the sort, folders first.
            names.append(((TextView) list.getChildAt(i).findViewById(android.R.id.title)).getText());
        }
        return names.toString();
    }

    static View row(DocumentsActivity activity, String name) {
        // shown is called for its layout, so that the rows exist before they are searched.
        shown(activity);
        RecyclerView list = fragment(activity).recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // contentEquals compares the title's CharSequence without converting it.
            if (name.contentEquals(((TextView) child.findViewById(android.R.id.title)).getText())) return child;
        }
        throw new AssertionError(name + " is not shown");
    }

    static void openInternalStorage(DocumentsActivity activity) {
        // The first root view must be the internal storage, or the tests would browse something
        // else.
        TextView internal = (TextView) activity.rootsView.getChildAt(0);
        assertTrue(internal.getText().toString().startsWith("Internal storage"));
        internal.performClick();
    }

    static void pick(DocumentsActivity activity, String name, int entry) {
        // Each row has its own popup button; the menu it opens is found through the shadow's
        // latest popup.
        row(activity, name).findViewById(R.id.button_popup).performClick();
        ShadowLooper.idleMainLooper();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // The listener is called directly with the menu item, then the looper is idled so the
        // action's results land.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entry));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensTheStorageRootAndBrowsesItsFolders() {
        DocumentsActivity activity = start();
        // The storage provider offers the internal storage; no cloud account is connected.
        assertEquals(1, activity.roots.size());
        // The only root's summary is the storage path; no cloud account is connected.
        assertEquals(root.getAbsolutePath(), activity.roots.get(0).summary);
        openInternalStorage(activity);
        // Folders come first, then files by name, and .hidden sorts before z.txt.
        assertEquals("Docs,Music,.hidden,z.txt", shown(activity));
        // The floating menu shows while a folder is open.
        assertEquals(View.VISIBLE, activity.floatingActionsMenu.getVisibility());

        row(activity, "Docs").performClick();
        assertEquals("Sub,a.txt", shown(activity));
        // The title joins the root's name and the path below it with " / ".
        assertEquals("Internal storage / Docs", activity.titleView.getText().toString());

        // Each back press goes one level up. From the root folder the next press returns to the
        // root list, and the press after that finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Docs,Music,.hidden,z.txt", shown(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, activity.rootsView.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadThatArrivesAfterGoingBackChangesNothing() {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        // The folder's load is under way when the user goes back to the roots.
        activity.getFragmentManager().executePendingTransactions();
        // The transaction has run but the looper has not, so the folder's load result is still
        // pending when back is pressed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.rootsView.getVisibility());
        // After the late delivery the root list stays visible and the title is back to the app
        // name.
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
    }

    @Test
    @Config(shadows = StorageActivityTest.ShadowCardContext.class)
    public void theMainScreensCloudTileOpensEveryProvidersRoots() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // FirebaseApp is initialised once per process; the check avoids a second initialisation in
        // a later test.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context);
        // A config is in place only while MainActivity is set up, and is cleared again right
        // after.
        MyApplication.sharedHelper = new UpdateConfig("", 0, "", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        MyApplication.sharedHelper = null;
        main.findViewById(R.id.lv_cloud).performClick();
        // The first click happens while online and yields the Intent, which is reused below to
        // start DocumentsActivity as the tile does.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Offline, the tile only says so.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.lv_cloud).performClick();
        // Offline, the tile only shows the toast and starts nothing.
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // An SD card is mounted and a cloud account connected (its service's client is not there).
        File card = StorageActivityTest.ShadowCardContext.card = RuntimeEnvironment.getTempDirectory().create("card").toFile();
        // The card shadow serves this temp folder as the SD card, with one Music folder on it.
        write(new File(card, "Music/a.mp3"), "mp3");
        ContentValues account = new ContentValues();
        account.put(CloudStorageProvider.COLUMN_TYPE, "dropbox");
        account.put(CloudStorageProvider.COLUMN_NAME, "Dropbox");
        account.put(CloudStorageProvider.COLUMN_ACCOUNT, "me@example.com");
        // The account row is inserted straight into the provider's connections table through the
        // local provider's helper, so it appears as a connected account.
        try (ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(CloudStorageProvider.AUTHORITY)) {
            ((CloudStorageProvider) client.getLocalContentProvider()).helper.getWritableDatabase()
                    .insert(CloudStorageProvider.TABLE_CONNECTIONS, null, account);
        }

        DocumentsActivity activity = Robolectric.buildActivity(DocumentsActivity.class, intent).setup().get();
        // Three roots follow: internal storage, the card, and the account.
        assertEquals(3, activity.rootsView.getChildCount());
        // Each root's text is its label and summary on two lines.
        assertEquals("SD card\n" + card.getAbsolutePath(), ((TextView) activity.rootsView.getChildAt(1)).getText().toString());
        activity.rootsView.getChildAt(1).performClick();
        assertEquals("Music", shown(activity));
        row(activity, "Music").performClick();
        assertEquals("a.mp3", shown(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Two presses go back up from Music to the card root and then to the root list.
        activity.getOnBackPressedDispatcher().onBackPressed();

        TextView dropbox = (TextView) activity.rootsView.getChildAt(2);
        assertEquals("Dropbox\nme@example.com", dropbox.getText().toString());
        dropbox.performClick();
        // The account's client is not there, so a click only toasts and the root list stays.
        assertEquals("Can't open Dropbox", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.rootsView.getVisibility());
    }

    @Test
    public void hiddenFilesFollowTheSetting() {
        // The "showFiles" preference is stored as true before the activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowFiles", Context.MODE_PRIVATE)
                .edit().putBoolean("showFiles", true).commit();
        DocumentsActivity activity = start();
        assertFalse(activity.state.showHiddenFiles);
        openInternalStorage(activity);
        // With that setting, showHiddenFiles is expected to be false and .hidden left out.
        assertEquals("Docs,Music,z.txt", shown(activity));
    }

    @Test
    public void sortOrderIsStoredForTheFolderAndUsed() throws IOException {
        new File(root, "z.txt").delete();
        // big.txt holds 10 bytes and small.txt 1, to give the size order something to sort.
        write(new File(root, "big.txt"), "0123456789");
        write(new File(root, "small.txt"), "0");
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        assertEquals("Docs,Music,.hidden,big.txt,small.txt", shown(activity));

        // The order is set on the state and the folder reloaded; no menu is involved.
        activity.state.userSortOrder = ads.BaseActivity.State.SORT_ORDER_SIZE;
        fragment(activity).reload();
        // Folders first, then largest first.
        assertEquals("Docs,Music,big.txt,.hidden,small.txt", shown(activity));
        try (Cursor stored = activity.getContentResolver().query(
                RecentsProvider.buildState(ExternalStorageProvider.AUTHORITY, "primary", "primary:"), null, null, null, null)) {
            assertTrue(stored.moveToFirst());
            // The stored sort-order column holds 3.
            assertEquals(3, stored.getInt(stored.getColumnIndex(RecentsProvider.COLUMN_SORT_ORDER)));
        }
    }

    @Test
    public void popupOpensFoldersAndFilesSharesAndShowsInfo() {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        pick(activity, "Docs", R.id.menu_open);
        // Open on a folder browses into it, as a row click does.
        assertEquals("Sub,a.txt", shown(activity));
        pick(activity, "a.txt", R.id.menu_open);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // The file's document id is the root id "primary" plus its path from the root.
        assertEquals("primary:Docs/a.txt", DocumentsContract.getDocumentId(view.getData()));

        pick(activity, "a.txt", R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser whose EXTRA_INTENT is the ACTION_SEND, and the stream it sends is
        // a URI of the storage provider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(ExternalStorageProvider.AUTHORITY, ((android.net.Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        pick(activity, "a.txt", R.id.menu_info);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        // Info opens a dialog about the file.
        assertTrue(info.isShowing());
    }

    @Test
    public void popupRenamesAndDeletes() throws Exception {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        pick(activity, "z.txt", R.id.menu_rename);
        // Rename reuses the folder-name dialog, found under the tag "rename".
        CreateFolderDialog2 rename = (CreateFolderDialog2) activity.getSupportFragmentManager().findFragmentByTag("rename");
        rename.nameField.setText("y.txt");
        rename.okView.performClick();
        // The file is renamed on disk and the list shows the new name in its sort place.
        assertTrue(new File(root, "y.txt").exists());
        assertEquals("Docs,Music,.hidden,y.txt", shown(activity));

        pick(activity, "Docs", R.id.menu_delete);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Delete asks first; the positive button runs it, and idling the looper delivers the
        // result.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The folder goes with its contents.
        assertFalse(new File(root, "Docs").exists());
        assertEquals("Music,.hidden,y.txt", shown(activity));
    }

    @Test
    public void popupCopyAndCutPasteThroughTheFloatingMenu() throws Exception {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        // Copy only marks the file; the paste happens through the floating menu in the folder
        // opened next.
        pick(activity, "z.txt", R.id.menu_copy);
        row(activity, "Music").performClick();
        shown(activity);
        activity.floatingActionsMenu.findViewById(R.id.menu_paste).performClick();
        assertEquals("z.txt", shown(activity));
        // The copy in Music has the source's contents.
        assertEquals("zed", new String(Files.readAllBytes(new File(root, "Music/z.txt").toPath()), StandardCharsets.UTF_8));

        activity.getOnBackPressedDispatcher().onBackPressed();
        // Cut marks a folder, and its whole subtree moves on paste, so the source folder is gone
        // afterwards.
        pick(activity, "Docs", R.id.menu_cut);
        row(activity, "Music").performClick();
        shown(activity);
        activity.floatingActionsMenu.findViewById(R.id.menu_paste).performClick();
        assertEquals("Docs,z.txt", shown(activity));
        assertTrue(new File(root, "Music/Docs/Sub/b.txt").exists());
        assertFalse(new File(root, "Docs").exists());
    }

    @Test
    public void aFolderCutIsNotPastedIntoItsOwnSubfolder() throws Exception {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        pick(activity, "Docs", R.id.menu_cut);
        row(activity, "Docs").performClick();
        row(activity, "Sub").performClick();
        shown(activity);
        // The target Docs/Sub lies inside the cut folder Docs, so the paste is refused with a
        // toast.
        activity.floatingActionsMenu.findViewById(R.id.menu_paste).performClick();
        assertEquals("Can't paste a folder into itself", ShadowToast.getTextOfLatestToast());
        assertEquals("b.txt", shown(activity));
        assertEquals("alpha", new String(Files.readAllBytes(new File(root, "Docs/a.txt").toPath()), StandardCharsets.UTF_8));
        assertTrue(new File(root, "Docs/Sub/b.txt").exists());
        // Nothing moved: the files stay where they were, and no Docs copy appears under Sub.
        assertFalse(new File(root, "Docs/Sub/Docs").exists());
    }

    @Test
    public void floatingMenuMakesAFolder() {
        DocumentsActivity activity = start();
        openInternalStorage(activity);
        shown(activity);
        activity.floatingActionsMenu.findViewById(R.id.menu_create_dir).performClick();
        ShadowLooper.idleMainLooper();
        // The create dialog is found under the tag "create_dir".
        CreateFolderDialog2 create = (CreateFolderDialog2) activity.getSupportFragmentManager().findFragmentByTag("create_dir");
        create.nameField.setText("New");
        create.okView.performClick();
        assertTrue(new File(root, "New").isDirectory());
        // The new folder sorts with the folders, after Music and before the files.
        assertEquals("Docs,Music,New,.hidden,z.txt", shown(activity));
    }

    @Test
    public void browsingAndOpeningAreRecordedByTheMeasurementService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted as a phone grants them at install, before the app's start makes its client.
        AnalyticsClientTest.retireStartedClient();
        // The permissions are granted after the started client is retired, so the client made from
        // here on sees them.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // The manager's task scheduler is what the test drains later, and what it shuts down at
        // the end.
        MeasurementManager manager = FirebaseAnalytics.getInstance(app).manager;
        // The phone makes the declared service when the client binds it.
        AppMeasurementService service = Robolectric.buildService(AppMeasurementService.class).create().get();
        // bindService calls for the START action on this component get this service's binder.
        ComponentName name = new ComponentName(app, ClientInfo.MEASUREMENT_SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.measurement.START").setComponent(name), name, service.onBind(null));
        try {
            DocumentsActivity activity = start();
            openInternalStorage(activity);
            row(activity, "Docs").performClick();
            row(activity, "a.txt").performClick();
            // Each round waits until the scheduler has run a marker task and then idles the main
            // looper. The second round covers work that reached the scheduler during the first.
            for (int i = 0; i < 2; i++) {
                CountDownLatch idle = new CountDownLatch(1);
                manager.getTaskScheduler().execute(idle::countDown);
                assertTrue(idle.await(60, TimeUnit.SECONDS));
                ShadowLooper.idleMainLooper();
            }

            List<String> names = new ArrayList<>();
            Map<String, Bundle> params = new HashMap<>();
            for (AppEvent2 event : service.events) {
                names.add(event.name);
                // The map is keyed by name, so for a repeated event name the last event's params
                // are kept.
                params.put(event.name, event.params.copyBundle());
            }
            // The names are sorted so the order the events arrived in does not matter.
            Collections.sort(names);
            // The session start and screen view that the client logs itself, and the app's events.
            assertEquals(Arrays.asList("_s", "_vs", "browse_primary", "open_text"), names);
            // The screen view carries the activity's name, and the open event carries the file
            // type "text".
            assertEquals("DocumentsActivity", params.get("_vs").getString("_sc"));
            assertEquals("text", params.get("open_text").getString(Analytics.FILE_TYPE));
        } finally {
            // The worker thread is stopped and the singletons cleared even when an assertion
            // fails, so later tests build their own manager and analytics instance.
            manager.getTaskScheduler().worker.shutdownNow();
            MeasurementManager.instance = null;
            FirebaseAnalytics.instance = null;
        }
    }
}
