/*
 * Tests the documents and archives screens against real files created under external storage and
 * passed to MediaFiles. Each test opens DocumentActivity1, waits for its background grouping to
 * fill folderGroups, and then drives rows, menus and dialogs. Group taps are followed into
 * DocumentListActivity1 or ArchivesListActivity by reopening the started Intent. The helpers bind
 * RecyclerView rows, poll the main looper until a condition holds, and fetch the dialog fragment
 * that was added last. The assertions then check both the screen state and the files on disk.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.FileManagerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import ads.AdHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The documents and archives screens, opened as the main screen's tiles open them, on files made
 * on the storage and listed in MediaStore: groups by type, a group's files, opening and the list
 * operations.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentActivity1Test {
    File root;

    /**
     * Writes size zero bytes to a path under root, creating parent folders first, then hands the
     * file to MediaFiles so the screens' queries can return it. Each fixture file has a different
     * size, so a length check can show which file a copy came from.
     */
    File file(String path, int size) throws Exception {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        MediaFiles.add(f);
        return f;
    }

    @Before
    public void files() throws Exception {
        root = Environment.getExternalStorageDirectory();
        MediaFiles.install();
        AdHelper.adLoadable = true; // an earlier test's failed native load may have cleared it
        // Sets the saved sort choice to 0 before each test, so a choice left by an earlier test
        // cannot change the row order the assertions index into.
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", 0).apply();
        // Only Docs/a.pdf and work/b.pdf should count in the .pdf group; .hidden/h.pdf sits in a
        // dot folder and is expected to be left out, which is why that group shows "2 items". The
        // .zip and .rar files belong to the archives screen, and app.apk appears in neither
        // screen's groups.
        file("Docs/a.pdf", 10);
        file("work/b.pdf", 20);
        file("work/c.doc", 30);
        file("notes.txt", 40);
        file("d.xls", 50);
        file("slides/e.ppt", 60);
        file(".hidden/h.pdf", 70);
        file("Download/f.zip", 80);
        file("g.rar", 90);
        file("app.apk", 100);
    }

    /**
     * Polls up to 6000 times. Each round sleeps 10 ms so background threads can progress, then
     * advances the main looper by 10 ms so their posted results run, giving about a minute in all.
     * If the condition still fails after that, the test fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Measures and lays out the list at an exact 1080x4000 so the RecyclerView binds its view
     * holders; without a layout pass, findViewHolderForAdapterPosition returns null. The tall
     * height keeps every row of these short lists bound. A position that was not laid out causes a
     * NullPointerException.
     */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The dialog that the screen showed last, its pending transactions run. */
    static <T> T dialog(FragmentActivity activity, Class<T> type) {
        // Pending fragment transactions are run and the looper is drained first, because show()
        // only queues the dialog. The result is the last fragment in the manager, so the cast
        // fails if a different fragment was added after the dialog.
        activity.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
        return type.cast(shown.get(shown.size() - 1));
    }

    <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so its views and
        // background loading have started by the time it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void documentsAreGroupedByTypeAndAGroupListsAndOpensItsFiles() throws Exception {
        DocumentActivity1 documents = open(DocumentActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentActivity1.class));
        waitFor(() -> !documents.folderGroups.isEmpty());
        assertEquals("Documents", documents.titleView.getText().toString());
        // Name order; with an ad to show, its row is the fifth.
        String[] names = {".doc", ".pdf", ".ppt", ".txt", null, ".xls"};
        String[] counts = {"1 items", "2 items", "1 items", "1 items", null, "1 items"};
        assertEquals(names.length, documents.folderGroups.size());
        for (int i = 0; i < names.length; i++) {
            if (names[i] == null) {
                assertNull(documents.folderGroups.get(i));
                continue;
            }
            View row = row(documents, R.id.rv_folder, i);
            assertEquals(names[i], text(row, R.id.txt_name_folder));
            assertEquals(counts[i], text(row, R.id.txt_date));
        }

        // Row 1 is the .pdf group. The started Intent is only recorded by Robolectric, so the list
        // screen is built from it explicitly to follow the tap.
        row(documents, R.id.rv_folder, 1).performClick();
        Intent group = shadowOf(documents).getNextStartedActivity();
        assertEquals(DocumentListActivity1.class.getName(), group.getComponent().getClassName());
        DocumentListActivity1 list = open(DocumentListActivity1.class, group);
        waitFor(() -> !list.fileItems.isEmpty());
        assertEquals(".pdf", list.titleView.getText().toString());
        assertEquals(2, list.fileItems.size());
        // This screen never shows the empty text, nor the operations bar before a selection.
        assertFalse(list.findViewById(R.id.none_file_text).isShown());
        assertFalse(list.copyLayout.isShown());
        assertEquals("a.pdf", text(row(list, R.id.rv_shorcute, 0), R.id.tv_name));
        assertEquals("b.pdf", text(row(list, R.id.rv_shorcute, 1), R.id.tv_name));

        row(list, R.id.rv_shorcute, 1).performClick();
        // The open is read from the application's shadow rather than the activity's, because this
        // screen starts the viewer through a different context.
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The data URI is the MediaStore external files URI with the item's mediaId appended,
        // rather than a file path.
        assertEquals(MediaStore.Files.getContentUri("external") + "/" + list.fileItems.get(1).mediaId, view.getData().toString());
    }

    @Test
    public void archivesAreListedAndATapExtractsOneWhereTheUserPicks() throws Exception {
        // Overwrites the zero-filled f.zip already given to MediaFiles with a real archive, so the
        // extraction has one entry to unpack.
        File zip = new File(root, "Download/f.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("inner/readme.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
        }
        // The archives tile's Intent.
        DocumentActivity1 archives = open(DocumentActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentActivity1.class).putExtra("doctype", false));
        waitFor(() -> !archives.folderGroups.isEmpty());
        // Exactly two entries are expected, one per archive type, so the archives list has no ad
        // slot.
        assertEquals(2, archives.folderGroups.size());
        assertEquals(".rar", text(row(archives, R.id.rv_folder, 0), R.id.txt_name_folder));
        assertEquals(".zip", text(row(archives, R.id.rv_folder, 1), R.id.txt_name_folder));
        assertEquals("1 items", text(row(archives, R.id.rv_folder, 1), R.id.txt_date));

        row(archives, R.id.rv_folder, 1).performClick();
        Intent group = shadowOf(archives).getNextStartedActivity();
        assertEquals(ArchivesListActivity.class.getName(), group.getComponent().getClassName());
        ArchivesListActivity list = open(ArchivesListActivity.class, group);
        waitFor(() -> !list.files.isEmpty());
        assertEquals(1, list.files.size());
        assertEquals("f.zip", text(row(list, R.id.rv_shorcute, 0), R.id.tv_name));

        // A tap asks for a folder and extracts the archive into a new folder there.
        row(list, R.id.rv_shorcute, 0).performClick();
        FileManagerDialog picker = dialog(list, FileManagerDialog.class);
        File target = new File(root, "work");
        picker.loadDirectory(target.getAbsolutePath());
        picker.okButton.performClick();
        // Before the extraction, work holds only b.pdf and c.doc, so any directory found there
        // must be the one the extraction created.
        File[] made = target.listFiles(File::isDirectory);
        assertEquals(1, made.length);
        assertEquals("hello", new String(Files.readAllBytes(new File(made[0], "inner/readme.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(picker.dialog.isShowing());

        // Renamed to the name of another archive there, both archives stay.
        File taken = new File(root, "Download/taken.zip");
        // A 3-byte file already named taken.zip sits beside f.zip. After the failed rename, its
        // length still being 3 shows it was not overwritten.
        Files.write(taken.toPath(), new byte[3]);
        row(list, R.id.rv_shorcute, 0).performLongClick();
        list.findViewById(R.id.lv_rename).performClick();
        CreateFolderDialog rename = dialog(list, CreateFolderDialog.class);
        rename.nameInput.setText("taken");
        rename.confirmButton.performClick();
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(3, taken.length());
        assertTrue(zip.exists());
    }

    /**
     * The rows are sorted by name before returning, so the comparisons do not depend on the list's
     * own order after renames and copies.
     */
    static java.util.List<String> shown(DocumentListActivity1 list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.fileItems.size(); i++) {
            names.add(text(row(list, R.id.rv_shorcute, i), R.id.tv_name));
        }
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void groupsAndTheirFilesAreRenamedCopiedAndDeleted() throws Exception {
        // A whole group deleted from the documents screen.
        DocumentActivity1 documents = open(DocumentActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentActivity1.class));
        // Six entries are five groups plus the ad slot; index 2 is .ppt.
        waitFor(() -> documents.folderGroups.size() == 6);
        row(documents, R.id.rv_folder, 2).performLongClick();
        documents.deleteLayout.performClick();
        dialog(documents, DeleteDialog.class).deleteButton.performClick();
        // After the .ppt group is deleted, four entries remain: the .doc, .pdf, .txt and .xls
        // groups, with no ad slot. The .txt group moves up to index 2.
        waitFor(() -> documents.folderGroups.size() == 4);
        assertFalse(new File(root, "slides/e.ppt").exists());
        assertEquals(".txt", text(row(documents, R.id.rv_folder, 2), R.id.txt_name_folder));
        assertFalse(documents.selectionMode);

        // The list is opened directly, with both extras set to ".pdf", instead of going through a
        // group tap.
        DocumentListActivity1 list = open(DocumentListActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentListActivity1.class)
                        .putExtra("ShorcutPath", ".pdf").putExtra("Foldername", ".pdf"));
        waitFor(() -> list.fileItems.size() == 2);

        // A long press selects; rename keeps the extension and the folder.
        row(list, R.id.rv_shorcute, 0).performLongClick();
        assertEquals(View.VISIBLE, list.selectionMenu.getVisibility());
        list.renameLayout.performClick();
        CreateFolderDialog rename = dialog(list, CreateFolderDialog.class);
        // The rename field is prefilled with the base name only. The .pdf extension and the Docs
        // folder are kept when the new name is applied.
        assertEquals("a", rename.nameInput.getText().toString());
        // The name of another file there keeps both files.
        File taken = new File(root, "Docs/taken.pdf");
        Files.write(taken.toPath(), new byte[3]);
        rename.nameInput.setText("taken");
        rename.confirmButton.performClick();
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(3, taken.length());
        // The clashing file is removed again so it does not remain in Docs alongside the files
        // that the later steps check.
        assertTrue(taken.delete());
        rename.nameInput.setText("report");
        rename.confirmButton.performClick();
        waitFor(() -> new File(root, "Docs/report.pdf").exists() && !list.selectionMode);
        assertFalse(new File(root, "Docs/a.pdf").exists());
        waitFor(() -> shown(list).contains("report.pdf"));

        // Copy b.pdf into Docs: both stay.
        for (int i = 0; i < list.fileItems.size(); i++) {
            if (list.fileItems.get(i).path.endsWith("work/b.pdf")) {
                row(list, R.id.rv_shorcute, i).performLongClick();
            }
        }
        list.copyLayout.performClick();
        FileManagerDialog picker = dialog(list, FileManagerDialog.class);
        picker.loadDirectory(new File(root, "Docs").getAbsolutePath());
        picker.okButton.performClick();
        // A length of 20 matches work/b.pdf, so the copy is complete. A list size of 3 shows the
        // screen picked up the new file.
        waitFor(() -> new File(root, "Docs/b.pdf").length() == 20 && list.fileItems.size() == 3);
        assertTrue(new File(root, "work/b.pdf").exists());

        // Delete the copy: gone from the storage and from the list.
        for (int i = 0; i < list.fileItems.size(); i++) {
            if (list.fileItems.get(i).path.endsWith("Docs/b.pdf")) {
                row(list, R.id.rv_shorcute, i).performLongClick();
            }
        }
        list.deleteLayout.performClick();
        dialog(list, DeleteDialog.class).deleteButton.performClick();
        waitFor(() -> list.fileItems.size() == 2);
        assertFalse(new File(root, "Docs/b.pdf").exists());
        assertTrue(new File(root, "work/b.pdf").exists());
        // After the copy is deleted, the original b.pdf and the renamed report.pdf remain.
        assertEquals(java.util.List.of("b.pdf", "report.pdf"), shown(list));

        // Rename takes one file only; back leaves selection mode before the screen.
        row(list, R.id.rv_shorcute, 0).performLongClick();
        // Once the long press has started selection mode, a plain tap adds a second item to the
        // selection instead of opening it.
        row(list, R.id.rv_shorcute, 1).performClick();
        list.renameLayout.performClick();
        assertEquals("please select only single item!", ShadowToast.getTextOfLatestToast());
        list.onBackPressed();
        assertFalse(list.selectionMode);
        // Back clears every selection and leaves the screen open; only a later back would finish
        // it.
        assertEquals(0, list.adapter.countSelected());
        assertFalse(list.isFinishing());
    }

    @Test
    public void aGroupCompressedIntoTheFolderOfItsFilesHoldsThem() throws Exception {
        DocumentActivity1 documents = open(DocumentActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentActivity1.class));
        waitFor(() -> documents.folderGroups.size() == 6);
        // The .txt group: notes.txt, at the storage root.
        row(documents, R.id.rv_folder, 3).performLongClick();
        documents.moreLayout.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's click listener is called directly with the compress item, because the shadow
        // popup is never actually shown.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.compress));
        FileManagerDialog picker = dialog(documents, FileManagerDialog.class);
        picker.loadDirectory(root.getAbsolutePath());
        picker.okButton.performClick();
        // Before compressing, root has no .zip file at its top level, since f.zip is in Download,
        // so exactly one .zip there must be the new archive.
        File[] zips = root.listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        try (ZipFile zip = new ZipFile(zips[0])) {
            assertEquals(1, zip.size());
            // getSize is the uncompressed size, which should equal notes.txt's 40 bytes.
            assertEquals(40, zip.getEntry("notes.txt").getSize());
        }
    }

    @Test
    public void sharingASelectedGroupSendsItsFiles() throws Exception {
        DocumentActivity1 documents = open(DocumentActivity1.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentActivity1.class));
        waitFor(() -> documents.folderGroups.size() == 6);
        row(documents, R.id.rv_folder, 1).performLongClick(); // .pdf: Docs/a.pdf and work/b.pdf
        documents.findViewById(R.id.lv_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.share));

        Intent sent = shadowOf(documents).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        java.util.List<String> uris = new java.util.ArrayList<>();
        // The URIs are collected and sorted, because the order in which the group's files are sent
        // is not fixed.
        for (Uri uri : sent.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM)) {
            uris.add(uri.toString());
        }
        java.util.Collections.sort(uris);
        // The provider names its root as it first resolved it, which can differ between tests.
        assertEquals(2, uris.size());
        assertTrue(uris.get(0), uris.get(0).endsWith("/Docs/a.pdf"));
        assertTrue(uris.get(1), uris.get(1).endsWith("/work/b.pdf"));
        assertEquals("*/*", sent.getType());
    }
}
