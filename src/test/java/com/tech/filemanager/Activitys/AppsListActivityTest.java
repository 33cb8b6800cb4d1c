/*
 * Tests the apps screen against five files written to storage, each with a matching media row
 * added through MediaRows. apk writes each file and its row and, when given a package name,
 * registers archive info for that path. setUp then installs the game's package with an icon and a
 * launcher activity and opens the screen with sort 0. The tests check the listing, opening or
 * installing on tap, and the selection actions share, info, rename and delete. Several steps
 * finish asynchronously, so the tests poll with await until the expected state appears.
 */
package com.tech.filemanager.Activitys;

import static com.tech.filemanager.Activitys.AudioActivityTest.await;
import static com.tech.filemanager.Activitys.AudioActivityTest.dialog;
import static com.tech.filemanager.Activitys.AudioActivityTest.row;
import static com.tech.filemanager.Activitys.AudioActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

/** The apps screen: the apk files on storage, their installed app's icon, opening, and the list operations. */
@RunWith(RobolectricTestRunner.class)
public class AppsListActivityTest {
    /**
     * assertSame compares by identity, so the row must show this exact drawable instance.
     */
    private final ColorDrawable gameIcon = new ColorDrawable(0xff336699);
    private File root;
    private ShadowPackageManager packages;
    private AppsListActivity activity;

    /**
     * Writes kb times 1024 zero bytes to the path and adds a media row for it with the given id
     * and added date. It returns the absolute path.
     */
    private String apk(long id, String path, String packageName, int kb, long added) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[kb * 1024]);
        }
        // The title is the name up to the last dot, so "tool.apk" becomes "tool", the text the
        // rename dialog later shows.
        String title = file.getName().substring(0, file.getName().lastIndexOf('.'));
        MediaRows.add(id, file.getAbsolutePath(), MediaStore.MediaColumns.TITLE, title,
                MediaStore.MediaColumns.DISPLAY_NAME, file.getName(), MediaStore.MediaColumns.SIZE, (long) kb,
                MediaStore.MediaColumns.DATE_ADDED, added, MediaStore.MediaColumns.DATE_MODIFIED, "" + added);
        if (packageName != null) {
            PackageInfo info = new PackageInfo();
            info.packageName = packageName;
            // The package manager now reports this package for the file path, so the file reads as
            // an archive of that package.
            packages.setPackageArchiveInfo(file.getAbsolutePath(), info);
        }
        return file.getAbsolutePath();
    }

    @Before
    public void setUp() throws Exception {
        root = Environment.getExternalStorageDirectory();
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        MediaRows.install();
        // Only tool.apk and game.apk end up listed: broken.apk has no package info, secret.apk
        // sits in a dot folder, and notes.txt is not an apk.
        apk(1, "Download/tool.apk", "org.example.tool", 1, 200);
        apk(2, "Download/game.apk", "org.example.game", 3, 100);
        apk(3, "Download/broken.apk", null, 2, 300);
        apk(4, ".hidden/secret.apk", "org.example.secret", 1, 400);
        apk(5, "Download/notes.txt", null, 1, 500);

        // The game is installed, with its icon and launcher activity.
        PackageInfo game = new PackageInfo();
        game.packageName = "org.example.game";
        // installPackage is given an ApplicationInfo whose package name matches, and the icon is
        // then set for that same package.
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        packages.installPackage(game);
        packages.setApplicationIcon(game.packageName, gameIcon);
        ComponentName launcher = new ComponentName(game.packageName, "org.example.game.Main");
        // A MAIN/LAUNCHER filter on this component lets a launch intent for the game resolve to
        // org.example.game.Main.
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);
        open(0);
    }

    private void open(int sorting) throws Exception {
        // The sort value is set before the activity is built, so the first load uses it.
        AudioActivityTest.sort(sorting);
        activity = Robolectric.buildActivity(AppsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppsListActivity.class)).setup().get();
        // Loading is asynchronous, so the test waits until at least one item is present before any
        // row is read.
        await(() -> !activity.fileItems.isEmpty());
    }

    private View row(int position) {
        return AudioActivityTest.row(activity, R.id.rv_shorcute, position);
    }

    /**
     * Opens the more menu, then calls its click listener directly with the item whose id matches,
     * as a tap on that entry would.
     */
    private void menu(int item) {
        activity.findViewById(R.id.lv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void apksAreListedWithNameSizeAndIconAndSortBySize() throws Exception {
        assertEquals("Applications", text(activity.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("game.apk", text(row(0), R.id.tv_name));
        // Sizes are shown from the file length: game.apk holds 3 × 1024 bytes, shown as "3.0KB".
        assertEquals("3.0KB", text(row(0), R.id.tv_size));
        assertSame(gameIcon, ((ImageView) row(0).findViewById(R.id.iv_icon)).getDrawable());
        assertEquals("tool.apk", text(row(1), R.id.tv_name));
        assertEquals("1.0KB", text(row(1), R.id.tv_size));
        // tool.apk's package is not installed, so its icon is not gameIcon, but the view still
        // holds some drawable.
        assertNotNull(((ImageView) row(1).findViewById(R.id.iv_icon)).getDrawable());

        // Sort: size, ascending, apply.
        activity.findViewById(R.id.iv_sortby).performClick();
        app.dialog.SortDialog sortDialog = dialog(activity, app.dialog.SortDialog.class);
        sortDialog.getDialog().findViewById(R.id.rl_bg_size).performClick();
        sortDialog.getDialog().findViewById(R.id.rl_bg_asce).performClick();
        sortDialog.getDialog().findViewById(R.id.btn_apply).performClick();
        // The reload after Apply is asynchronous, so the test waits until the first path ends in
        // tool.apk, the 1 KB file, ahead of the 3 KB game.apk.
        await(() -> activity.fileItems.get(0).path.endsWith("tool.apk"));
        assertEquals("tool.apk", text(row(0), R.id.tv_name));
        assertEquals("game.apk", text(row(1), R.id.tv_name));
    }

    @Test
    public void tapOpensAnInstalledAppAndOffersToInstallAnother() {
        // Row 0 is game.apk, whose package is installed, so tapping it launches that app's
        // launcher activity.
        row(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("org.example.game.Main", open.getComponent().getClassName());

        // Installing from this app is not allowed yet: its settings page asks for it.
        row(1).performClick();
        Intent allow = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, allow.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), allow.getData());

        // After the permission is granted, the same tap sends a VIEW intent typed as an Android
        // package archive for the file.
        packages.setCanRequestPackageInstalls(true);
        row(1).performClick();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("Download/tool.apk"));
    }

    @Test
    public void selectedApksAreSharedShownRenamedAndDeleted() throws Exception {
        // A long press enters selection mode with only the pressed row selected.
        row(1).performLongClick();
        assertTrue(activity.selectionMode);
        assertEquals(1, activity.adapter.countSelected());

        menu(R.id.share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Sharing sends one stream for the single selected file.
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        menu(R.id.info);
        app.dialog.FileInfoDialog info = dialog(activity, app.dialog.FileInfoDialog.class);
        assertEquals("tool.apk", text(info.getDialog().getWindow().getDecorView(), R.id.tv_name));
        info.dismiss();

        // The rename dialog is prefilled with the title without its extension, and the .apk
        // extension is added back to the new name.
        activity.findViewById(R.id.lv_rename).performClick();
        app.dialog.CreateFolderDialog rename = dialog(activity, app.dialog.CreateFolderDialog.class);
        EditText name = rename.getDialog().findViewById(R.id.ed_foldername);
        assertEquals("tool", name.getText().toString());
        name.setText("hammer");
        rename.getDialog().findViewById(R.id.tv_ok).performClick();
        // The rename finishes asynchronously, and it also ends selection mode.
        await(() -> new File(root, "Download/hammer.apk").exists() && !activity.selectionMode);
        assertFalse(new File(root, "Download/tool.apk").exists());

        // Select all, then delete both.
        row(0).performLongClick();
        activity.findViewById(R.id.iv_selection_all).performClick();
        // Select-all marks every listed item, which here is both apks.
        assertEquals(activity.fileItems.size(), activity.adapter.countSelected());
        activity.findViewById(R.id.lv_delete).performClick();
        dialog(activity, app.dialog.DeleteDialog.class).getDialog().findViewById(R.id.tv_delete).performClick();
        // The delete is checked right after the confirm click, without waiting.
        assertFalse(new File(root, "Download/game.apk").exists());
        assertFalse(activity.selectionMode);
    }

    /**
     * Renaming tool to "game" targets an existing file. Both files keep their original lengths, so
     * the existing game.apk is not replaced and tool.apk stays where it was.
     */
    @Test
    public void renamingOntoAnotherApksNameKeepsBothFiles() throws Exception {
        row(1).performLongClick();
        activity.findViewById(R.id.lv_rename).performClick();
        app.dialog.CreateFolderDialog rename = dialog(activity, app.dialog.CreateFolderDialog.class);
        ((EditText) rename.getDialog().findViewById(R.id.ed_foldername)).setText("game");
        rename.getDialog().findViewById(R.id.tv_ok).performClick();
        await(() -> !activity.selectionMode);
        assertEquals(3 * 1024, new File(root, "Download/game.apk").length());
        assertEquals(1024, new File(root, "Download/tool.apk").length());
    }
}
