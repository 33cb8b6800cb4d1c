/*
 * Tests the folder browser over a small tree under the emulated external storage, covering
 * browsing, the back stack, hidden files and each row menu action. Every test starts
 * DirectoryActivity with the tree's root in the "getRootpath" extra, in one case with a
 * "ShorcutPath" to start deeper. shown lays the list out at a fixed size and reads the names in
 * display order; row and pick build on it to find a row by name and press its popup entries. File
 * effects are checked on disk and list effects through shown.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import app.dialog.CreateFolderDialog2;
import app.dialog.FileInfoDialog;

/**
 * The folder browser on a tree made under the emulated external storage:
 * root/{Docs/{a.txt, Sub/b.txt}, Music/, .hidden, z.txt}.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectoryActivityTest {

    /**
     * Set by makeTree; every path in the tests is resolved against it.
     */
    File root;

    @Before
    public void makeTree() throws IOException {
        // The same tree for each test: Docs with a.txt and Sub/b.txt, an empty Music folder, a
        // hidden file and z.txt.
        root = Environment.getExternalStorageDirectory();
        write(new File(root, "Docs/a.txt"), "alpha");
        write(new File(root, "Docs/Sub/b.txt"), "beta");
        new File(root, "Music").mkdirs();
        write(new File(root, ".hidden"), "h");
        write(new File(root, "z.txt"), "zed");
    }

    /**
     * Creates parent folders, then writes the text as UTF-8, replacing any existing content.
     */
    static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the whole file as UTF-8, so contents compare directly with what write stored.
     */
    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * setup runs create, start and resume before the activity is returned.
     */
    DirectoryActivity start(Intent intent) {
        ActivityController<DirectoryActivity> controller = Robolectric.buildActivity(DirectoryActivity.class, intent);
        return controller.setup().get();
    }

    Intent intent(String rootPath) {
        return new Intent(RuntimeEnvironment.getApplication(), DirectoryActivity.class)
                .putExtra("getRootpath", rootPath);
    }

    /** The names shown, in the order shown. */
    static String shown(DirectoryActivity activity) {
        // A 4000 px tall layout makes every row of these small folders a child, and children come
        // in display order. Names are joined by commas without spaces, so an empty folder gives
        // "".
        RecyclerView list = activity.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (i > 0) names.append(',');
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText());
        }
        return names.toString();
    }

    static View row(DirectoryActivity activity, String name) {
        // Called for its layout pass, so the children are bound before the search.
        shown(activity);
        RecyclerView list = activity.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // contentEquals compares the String with the CharSequence that getText returns.
            if (name.contentEquals(((TextView) child.findViewById(R.id.tv_name)).getText())) return child;
        }
        throw new AssertionError(name + " is not shown");
    }

    /** Opens the row's popup menu and picks an entry, as a user taps them. */
    static void pick(DirectoryActivity activity, String name, int entry) {
        row(activity, name).findViewById(R.id.button_popup).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(popup);
        // A menu that hides this entry for the row fails here instead of acting on another entry.
        assertTrue(popup.getMenu().findItem(entry).isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entry));
        // Runs whatever the menu action posted to the main looper before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void browsesFromTheGivenRootIntoFoldersAndBackUp() {
        // The root is given with a trailing slash; the path view shows it without one.
        DirectoryActivity activity = start(intent(root.getAbsolutePath() + "/"));
        assertEquals(root.getAbsolutePath(), activity.pathView.getText().toString());
        // Folders first, then files, by name; the hidden file is listed by default.
        assertEquals("Docs,Music,.hidden,z.txt", shown(activity));

        row(activity, "Docs").performClick();
        // Inside Docs the folder Sub comes before the file a.txt.
        assertEquals("Sub,a.txt", shown(activity));
        row(activity, "Sub").performClick();
        assertEquals("b.txt", shown(activity));

        // Below the root, back goes up one level and the activity stays open.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Sub,a.txt", shown(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Docs,Music,.hidden,z.txt", shown(activity));
        assertFalse(activity.isFinishing());
        // Back at the root closes the screen.
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyFolderShowsTheEmptyText() {
        // The root is given without a trailing slash here.
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        // At the root the list has rows, so the empty text is hidden.
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        row(activity, "Music").performClick();
        assertEquals("", shown(activity));
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
    }

    @Test
    public void hiddenFilesFollowTheSetting() {
        // The settings screen stores true under "showFiles" when it says "Hide Files.".
        RuntimeEnvironment.getApplication().getSharedPreferences("ShowFiles", Context.MODE_PRIVATE)
                .edit().putBoolean("showFiles", true).commit();
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        // Only .hidden is dropped; the rest keep their order.
        assertEquals("Docs,Music,z.txt", shown(activity));
    }

    @Test
    public void shortcutOpensBelowTheRootAndBackWalksUpToIt() {
        DirectoryActivity activity = start(intent(root.getAbsolutePath())
                .putExtra("ShorcutPath", new File(root, "Docs/Sub").getAbsolutePath()));
        // The list starts inside Docs/Sub.
        assertEquals("b.txt", shown(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Two steps up, Sub to Docs and then Docs to the root, give the root listing without
        // closing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Docs,Music,.hidden,z.txt", shown(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void openViewsAFileThroughTheFileProviderAndOpensAFolder() {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "z.txt", R.id.menu_open);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // A content uri under the app's FileProvider authority, with the type text/plain for the
        // .txt file.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("com.tech.filemanager.provider", view.getData().getAuthority());
        // For a folder, Open moves into it.
        pick(activity, "Docs", R.id.menu_open);
        assertEquals("Sub,a.txt", shown(activity));
    }

    @Test
    public void copyAndCutPasteIntoTheOpenFolder() throws IOException {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "z.txt", R.id.menu_copy);
        // After a copy the paste button shows until it is used.
        assertEquals(View.VISIBLE, activity.pasteView.getVisibility());
        row(activity, "Music").performClick();
        // Pastes into the folder now open, Music.
        activity.pasteView.performClick();
        assertEquals("z.txt", shown(activity));
        assertEquals("zed", read(new File(root, "Music/z.txt")));
        // Copy leaves the source in place, and the paste hides the button.
        assertTrue(new File(root, "z.txt").exists());
        assertEquals(View.GONE, activity.pasteView.getVisibility());

        // A cut folder moves with what it holds.
        activity.goUp();
        pick(activity, "Docs", R.id.menu_cut);
        row(activity, "Music").performClick();
        activity.pasteView.performClick();
        // Music now lists the moved Docs folder beside the earlier copy of z.txt.
        assertEquals("Docs,z.txt", shown(activity));
        assertEquals("beta", read(new File(root, "Music/Docs/Sub/b.txt")));
        assertFalse(new File(root, "Docs").exists());
    }

    @Test
    public void pasteIntoTheSameFolderOrIntoItselfChangesNothing() throws IOException {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "z.txt", R.id.menu_copy);
        // Pasting into the folder it was copied from leaves z.txt and its content as they were.
        activity.pasteView.performClick();
        assertEquals("zed", read(new File(root, "z.txt")));

        pick(activity, "Docs", R.id.menu_cut);
        // Docs is cut and then pasted inside Docs/Sub, a folder within itself.
        row(activity, "Docs").performClick();
        row(activity, "Sub").performClick();
        activity.pasteView.performClick();
        // Sub still holds only b.txt and Docs keeps a.txt, so nothing moved.
        assertEquals("b.txt", shown(activity));
        assertTrue(new File(root, "Docs/a.txt").exists());
    }

    @Test
    public void renameTakesTheNameFromTheDialog() {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "z.txt", R.id.menu_rename);
        // The rename dialog is found by its fragment tag.
        CreateFolderDialog2 dialog = (CreateFolderDialog2) activity.getSupportFragmentManager().findFragmentByTag("rename");
        dialog.nameField.setText("y.txt");
        dialog.okView.performClick();
        assertTrue(new File(root, "y.txt").exists());
        assertFalse(new File(root, "z.txt").exists());
        // y.txt takes z.txt's place in the listing.
        assertEquals("Docs,Music,.hidden,y.txt", shown(activity));

        // A name that is taken is refused.
        pick(activity, "y.txt", R.id.menu_rename);
        dialog = (CreateFolderDialog2) activity.getSupportFragmentManager().findFragmentByTag("rename");
        // Music already exists at the root, so the rename is refused and y.txt stays a file.
        dialog.nameField.setText("Music");
        dialog.okView.performClick();
        assertTrue(new File(root, "y.txt").isFile());
    }

    @Test
    public void deleteAsksFirst() {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "Docs", R.id.menu_delete);
        // The confirmation is the last dialog shown.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel deletes nothing.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(new File(root, "Docs/Sub/b.txt").exists());

        pick(activity, "Docs", R.id.menu_delete);
        ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirm button posted before the disk and list are checked.
        ShadowLooper.idleMainLooper();
        assertFalse(new File(root, "Docs").exists());
        // Docs goes with all it held, and the list drops it.
        assertEquals("Music,.hidden,z.txt", shown(activity));
    }

    @Test
    public void infoAndShare() {
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        pick(activity, "z.txt", R.id.menu_info);
        // Found by its fragment tag; the test reads the dialog it holds.
        FileInfoDialog info = (FileInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("info");
        Dialog dialog = info.dialog;
        assertEquals("z.txt", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());

        pick(activity, "z.txt", R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share wraps a single ACTION_SEND in a chooser, and its stream uri uses the same provider
        // authority.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.tech.filemanager.provider", stream.getAuthority());
    }

    @Test
    public void folderInfoCountsTheFilesInItsSubFolders() throws IOException {
        File big = new File(root, "Box/inner/big.bin");
        big.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(big)) {
            // 3 * 1048576 = 3,145,728 bytes, three binary megabytes.
            out.write(new byte[3 * 1048576]);
        }
        DirectoryActivity activity = start(intent(root.getAbsolutePath()));
        // Box sits at the root, and the file counted lies two folders down, in Box/inner.
        pick(activity, "Box", R.id.menu_info);
        FileInfoDialog info = (FileInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("info");
        assertEquals("Box", ((TextView) info.dialog.findViewById(R.id.tv_name)).getText().toString());
        // Box holds only the folder inner; the 3 MB file inside it is counted too.
        assertEquals("3Mb", ((TextView) info.dialog.findViewById(R.id.tv_size)).getText().toString());
    }
}
