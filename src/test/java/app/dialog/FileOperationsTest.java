/*
 * Robolectric tests of VideoListActivity's selection, sorting, copy, cut, rename, delete,
 * new-folder, info, share and compress actions. Setup writes three .mp4 files with different sizes
 * and modification times, plus an empty Target folder, under external storage. It registers Videos
 * under MediaStore's authority so the activity's queries list those files. Helpers open the
 * activity and wait for its list, lay out the RecyclerView so rows exist, find the newest dialog
 * of a type, and drive the more popup and the folder picker. Many actions finish off the main
 * thread, so tests poll with waitFor, idling the main looper between checks.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.Activitys.VideoListActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * The operations that the list screens share, driven through the videos of one folder
 * (VideoListActivity, opened as VideoActivity opens a folder): Movies/{a,b,c}.mp4 and an empty
 * Target folder, with a MediaStore stand-in that lists the .mp4 files on the storage as they are.
 */
@RunWith(RobolectricTestRunner.class)
public class FileOperationsTest {
    static File root;
    File movies;

    /** MediaStore's videos: every .mp4 on the storage, in the order the query asks. */
    public static class Videos extends ContentProvider {
        static final String[] COLUMNS = {"_id", "_data", "title", "date_added", "_size", "duration"};

        /**
         * Depth-first. A null from listFiles, which is what a non-directory or unreadable folder
         * gives, is treated as empty.
         */
        static void walk(File dir, List<File> out) {
            File[] files = dir.listFiles();
            for (File f : files == null ? new File[0] : files) {
                if (f.isDirectory()) walk(f, out);
                else if (f.getName().endsWith(".mp4")) out.add(f);
            }
        }

        /**
         * Projection, selection and arguments are ignored: every .mp4 under root is returned.
         * Without an order, rows keep the walk's order.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String order) {
            List<File> files = new ArrayList<>();
            walk(root, files);
            if (order != null) {
                // The order's prefix picks the key: title sorts by file name, date_added by
                // modification time, and anything else by length. A DESC suffix reverses the key,
                // so "date_added DESC" gives b (3 000 000), a, c.
                Comparator<File> by = order.startsWith("title") ? Comparator.comparing(File::getName)
                        : order.startsWith("date_added") ? Comparator.comparingLong(File::lastModified)
                        : Comparator.comparingLong(File::length);
                files.sort(order.endsWith("DESC") ? by.reversed() : by);
            }
            MatrixCursor c = new MatrixCursor(COLUMNS);
            for (File f : files) {
                // _id is the file's hashCode and title is the name without .mp4. date_added is in
                // seconds, so a.mp4's 2 000 000 ms becomes 2000, and duration is always 65000.
                c.addRow(new Object[]{f.hashCode(), f.getAbsolutePath(), f.getName().replace(".mp4", ""),
                        f.lastModified() / 1000, f.length(), 65000});
            }
            return c;
        }
        /**
         * Only query matters here; the other provider calls do nothing and return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes size zero bytes, creating missing parent folders first. The time is set after the
     * stream closes, since writing would otherwise set it again.
     */
    static void write(File f, int size, long modified) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(modified);
    }

    @Before
    public void videos() throws Exception {
        root = Environment.getExternalStorageDirectory();
        movies = new File(root, "Movies");
        // Chosen so that every order differs: by name a, b, c; by date c (1 000 000), a, b; by
        // size b (1000), c, a (3000).
        write(new File(movies, "a.mp4"), 3000, 2_000_000L);
        write(new File(movies, "b.mp4"), 1000, 3_000_000L);
        write(new File(movies, "c.mp4"), 2000, 1_000_000L);
        new File(root, "Target").mkdirs();
        Robolectric.setupContentProvider(Videos.class, MediaStore.AUTHORITY);
    }

    /**
     * Polls for up to 6000 rounds of 10 ms, about a minute, idling the main looper each round so
     * results posted by background work get applied. It returns quietly on timeout, so callers
     * assert afterwards. The last idle runs anything posted after the condition became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    VideoListActivity open() throws InterruptedException {
        // The Intent that VideoActivity builds when a folder is tapped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("ShorcutPath", movies.getAbsolutePath()).putExtra("Foldername", "Movies");
        // setup() runs the activity through create, start and resume; the videos are loaded later,
        // hence the wait for all three.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        waitFor(() -> activity.videoItems.size() == 3);
        return activity;
    }

    static View row(VideoListActivity activity, int position) {
        // View holders exist only after the list has been measured and laid out, so the list is
        // laid out before the row is looked up.
        return laidOut(activity.findViewById(R.id.rv_shorcute)).findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A fixed 1080 by 1920 screen is enough for all three rows to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static <T extends DialogFragment> T shown(VideoListActivity activity, Class<T> type) {
        // Idling first commits pending fragment transactions. The last matching fragment wins, so
        // the newest dialog of the type is returned, or null when none is shown.
        shadowOf(Looper.getMainLooper()).idle();
        T last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) last = type.cast(f);
        }
        return last;
    }

    static List<String> names(VideoListActivity activity) {
        List<String> names = new ArrayList<>();
        // Reduces the loaded entries to file names so orders can be compared as strings.
        for (model.FileEntry e : activity.videoItems) names.add(new File(e.path).getName());
        return names;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static void tap(VideoListActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static View view(DialogFragment dialog) {
        // Ids inside a dialog's layout are found from its window's decor view, not from the
        // activity.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** Taps the "more" popup's item, as the user picks it from the popup. */
    static void more(VideoListActivity activity, int item) {
        tap(activity, R.id.lv_more);
        // The popup just opened by the lv_more tap; its listener is then called with the chosen
        // item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Opens folder `name` in the shown FileManagerDialog and presses OK. */
    static void pick(VideoListActivity activity, String name) {
        FileManagerDialog picker = shown(activity, FileManagerDialog.class);
        RecyclerView folders = laidOut(picker.getDialog().findViewById(R.id.rv_directory));
        // Taps the folder row with the given name, then checks that the picker moved into it
        // before OK is pressed.
        for (int i = 0; i < picker.folders.size(); i++) {
            if (picker.folders.get(i).name.equals(name)) {
                folders.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        assertEquals(new File(root, name).getAbsolutePath(), picker.currentPath);
        click(view(picker), R.id.tv_ok);
    }

    @Test
    public void selectOneSeveralAllAndDeselect() throws Exception {
        VideoListActivity activity = open();
        // A long click starts selection mode with that row selected, shows the selection menu and
        // hides the sort button. After that, a plain click adds a row.
        row(activity, 0).performLongClick();
        assertEquals(1, activity.adapter.countSelected());
        assertEquals(View.VISIBLE, activity.selectionMenu.getVisibility());
        assertEquals(View.GONE, activity.sortButton.getVisibility());
        row(activity, 2).performClick();
        assertEquals(2, activity.adapter.countSelected());

        // The button's bitmap is kept to compare with its look after select all.
        Bitmap some = ((BitmapDrawable) activity.selectAllButton.getDrawable()).getBitmap();
        tap(activity, R.id.iv_selection_all);
        assertEquals(3, activity.adapter.getSelectedPaths().size());
        // With every row selected the button shows its other state (None, not All).
        assertFalse(some.sameAs(((BitmapDrawable) activity.selectAllButton.getDrawable()).getBitmap()));
        // A second tap clears the selection and leaves selection mode.
        tap(activity, R.id.iv_selection_all);
        assertEquals(0, activity.adapter.countSelected());
        assertFalse(activity.isSelectionMode);
        assertEquals(View.GONE, activity.selectionMenu.getVisibility());

        // Tapping the only selected item again leaves selection mode.
        row(activity, 1).performLongClick();
        row(activity, 1).performClick();
        assertFalse(activity.isSelectionMode);
        assertEquals(View.VISIBLE, activity.sortButton.getVisibility());
    }

    @Test
    public void everySortOrderIsAppliedAndSaved() throws Exception {
        VideoListActivity activity = open();
        // name, date, size (a: 3000 bytes, middle date; b: 1000, newest; c: 2000, oldest).
        Object[][] orders = {
                {R.id.rl_bg_name, R.id.rl_bg_asce, 0, "[a.mp4, b.mp4, c.mp4]"},
                {R.id.rl_bg_name, R.id.rl_bg_dese, 1, "[c.mp4, b.mp4, a.mp4]"},
                {R.id.rl_bg_date, R.id.rl_bg_asce, 2, "[c.mp4, a.mp4, b.mp4]"},
                {R.id.rl_bg_date, R.id.rl_bg_dese, 3, "[b.mp4, a.mp4, c.mp4]"},
                {R.id.rl_bg_size, R.id.rl_bg_asce, 4, "[b.mp4, c.mp4, a.mp4]"},
                {R.id.rl_bg_size, R.id.rl_bg_dese, 5, "[a.mp4, c.mp4, b.mp4]"}};
        // Each row is {field button, direction button, saved Sorting value, expected names}, and
        // the saved value is 2 * field index + direction: size descending is 2 * 2 + 1 = 5.
        for (Object[] order : orders) {
            tap(activity, R.id.iv_sortby);
            View dialog = view(shown(activity, SortDialog.class));
            click(dialog, (Integer) order[0]);
            click(dialog, (Integer) order[1]);
            click(dialog, R.id.btn_apply);
            // The list reloads asynchronously, so the test waits for the expected order before
            // asserting it.
            waitFor(() -> names(activity).toString().equals(order[3]));
            assertEquals(order[3], names(activity).toString());
            // Read back from the Sortby preferences in mode 0 (MODE_PRIVATE); -1 would mean
            // nothing was saved.
            assertEquals(order[2], RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).getInt("Sorting", -1));
        }
        // Reopened, the dialog starts from the saved order.
        tap(activity, R.id.iv_sortby);
        // The last applied order, size descending, is 5, and the reopened dialog must start there.
        assertEquals(5, shown(activity, SortDialog.class).sortOrder);
    }

    @Test
    public void theSortDialogSurvivesTheScreenBeingRemadeAndItsChoiceIsSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("ShorcutPath", movies.getAbsolutePath()).putExtra("Foldername", "Movies");
        // The controller is kept so the activity can be recreated later.
        ActivityController<VideoListActivity> controller = Robolectric.buildActivity(VideoListActivity.class, intent).setup();
        waitFor(() -> controller.get().videoItems.size() == 3);
        tap(controller.get(), R.id.iv_sortby);
        assertTrue(shown(controller.get(), SortDialog.class).getDialog().isShowing());
        // As a rotation does: the screen and the dialog it shows are made again.
        controller.recreate();
        // After recreate(), shown() searches the new activity's fragment manager; the dialog
        // restored there must still accept a choice.
        View dialog = view(shown(controller.get(), SortDialog.class));
        click(dialog, R.id.rl_bg_size);
        click(dialog, R.id.rl_bg_dese);
        click(dialog, R.id.btn_apply);
        assertEquals(5, RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).getInt("Sorting", -1));
        // Applying closes the dialog, so none is left after the looper is idled.
        assertNull(shown(controller.get(), SortDialog.class));
    }

    @Test
    public void copyThenPasteKeepsTheSourceAndCutMovesIt() throws Exception {
        VideoListActivity activity = open();
        row(activity, 1).performLongClick(); // a.mp4
        // Cancel in the picker copies nothing.
        tap(activity, R.id.lv_copy);
        // Cancel leaves Target empty.
        click(view(shown(activity, FileManagerDialog.class)), R.id.tv_cancle);
        assertEquals(0, new File(root, "Target").list().length);

        tap(activity, R.id.lv_copy);
        // The picker's title tells copy apart from compress ("Create to").
        assertEquals("Copy to", text(view(shown(activity, FileManagerDialog.class)), R.id.tv_title));
        pick(activity, "Target");
        File copied = new File(root, "Target/a.mp4");
        // The copy runs in the background; it is done when MyApplication.counter is back to 0 and
        // the copy holds all 3000 bytes.
        waitFor(() -> MyApplication.counter == 0 && copied.length() == 3000);
        assertEquals(3000, copied.length());
        assertTrue(new File(movies, "a.mp4").exists());

        row(activity, 2).performLongClick(); // b.mp4
        tap(activity, R.id.lv_cut);
        // Cut is checked right after OK with no waiting, so the move is expected to be finished by
        // then. The source is gone and selection mode has ended.
        pick(activity, "Target");
        assertTrue(new File(root, "Target/b.mp4").exists());
        assertFalse(new File(movies, "b.mp4").exists());
        assertFalse(activity.isSelectionMode);
    }

    @Test
    public void renameKeepsTheExtensionAndRefusesWhatTheDialogRefuses() throws Exception {
        VideoListActivity activity = open();
        row(activity, 1).performLongClick(); // a.mp4
        tap(activity, R.id.lv_rename);
        CreateFolderDialog rename = shown(activity, CreateFolderDialog.class);
        // The field shows the name without its extension, and .mp4 is added back on rename, so
        // clip becomes clip.mp4.
        assertEquals("a", rename.nameInput.getText().toString());
        // An erased name disables OK; a trailing space shows an error and renames nothing.
        rename.nameInput.setText("");
        assertFalse(rename.confirmButton.isEnabled());
        rename.nameInput.setText("clip ");
        rename.confirmButton.performClick();
        // The error text itself ends with a space.
        assertEquals("remove space ", rename.nameInput.getError().toString());
        assertTrue(new File(movies, "a.mp4").exists());
        // Another video's name keeps both videos.
        rename.nameInput.setText("b");
        rename.confirmButton.performClick();
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        // The taken name is refused with a toast, and b.mp4 keeps its 1000 bytes.
        assertEquals(1000, new File(movies, "b.mp4").length());

        rename.nameInput.setText("clip");
        rename.confirmButton.performClick();
        File renamed = new File(movies, "clip.mp4");
        // The rename finishes in the background; the test waits until a.mp4 is gone and
        // MyApplication.selectedPaths is empty.
        waitFor(() -> !new File(movies, "a.mp4").exists() && MyApplication.selectedPaths.isEmpty());
        assertEquals(3000, renamed.length());
        assertFalse(new File(movies, "a.mp4").exists());
        assertFalse(rename.isAdded());

        // Only a selection of exactly one can be renamed.
        row(activity, 0).performLongClick();
        // The second row makes a selection of two, so rename is refused with a toast.
        row(activity, 2).performClick();
        tap(activity, R.id.lv_rename);
        assertEquals("please select only single item!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesOnlyAfterConfirm() throws Exception {
        VideoListActivity activity = open();
        row(activity, 1).performLongClick(); // a.mp4
        tap(activity, R.id.lv_delete);
        DeleteDialog dialog = shown(activity, DeleteDialog.class);
        // Cancel closes the dialog and deletes nothing.
        click(view(dialog), R.id.tv_cancle);
        assertTrue(new File(movies, "a.mp4").exists());
        assertFalse(dialog.getDialog().isShowing());

        tap(activity, R.id.lv_delete);
        // Confirming deletes only the selected a.mp4 and ends selection mode.
        click(view(shown(activity, DeleteDialog.class)), R.id.tv_delete);
        assertFalse(new File(movies, "a.mp4").exists());
        assertTrue(new File(movies, "b.mp4").exists());
        assertFalse(activity.isSelectionMode);
    }

    @Test
    public void newFolderInThePickerRefusesTakenAndEmptyNames() throws Exception {
        VideoListActivity activity = open();
        row(activity, 0).performLongClick();
        tap(activity, R.id.lv_copy);
        FileManagerDialog picker = shown(activity, FileManagerDialog.class);
        click(view(picker), R.id.iv_newfolder);
        CreateFolderDialog2 create = shown(activity, CreateFolderDialog2.class);
        create.nameField.setText("x");
        // OK is expected to be disabled once the field goes from some text back to empty.
        create.nameField.setText("");
        assertFalse(create.okView.isEnabled());
        create.nameField.setText("Clips");
        create.okView.performClick();
        // The folder is made in root, where the picker currently is, and appears in the picker's
        // list at once.
        assertTrue(new File(root, "Clips").isDirectory());
        assertTrue(picker.folders.stream().anyMatch(f -> f.name.equals("Clips")));
        // The dialog's dismissal is a fragment transaction, committed only when the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.isAdded());

        // A taken name creates nothing and only closes the dialog.
        click(view(picker), R.id.iv_newfolder);
        create = shown(activity, CreateFolderDialog2.class);
        create.nameField.setText("Target");
        create.okView.performClick();
        // The list keeps its size of three: no second Target is added.
        assertEquals(3, picker.folders.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(create.isAdded());
    }

    @Test
    public void infoShowsNamePathSizeAndDateOfOneOrSeveral() throws Exception {
        VideoListActivity activity = open();
        row(activity, 1).performLongClick(); // a.mp4, 3000 bytes
        more(activity, R.id.info);
        View one = view(shown(activity, FileInfoDialog.class));
        assertEquals("a.mp4", text(one, R.id.tv_name));
        assertEquals("Path :-", text(one, R.id.tv_tv_path));
        assertEquals(new File(movies, "a.mp4").getAbsolutePath(), text(one, R.id.tv_path));
        // 3000 bytes is expected as 2Kb, the whole part of 3000 / 1024 = 2.93.
        assertEquals("2Kb", text(one, R.id.tv_size));
        // Formatted in the default time zone, as the dialog is expected to format a.mp4's
        // modification time.
        String date = new SimpleDateFormat("d MMM yyyy,HH:mm").format(new Date(2_000_000L));
        assertEquals(date, text(one, R.id.tv_date));

        row(activity, 2).performClick(); // and b.mp4, 1000 bytes
        more(activity, R.id.info);
        View several = view(shown(activity, FolderInfoDialog.class));
        // For several files the total 4000 bytes shows as 3kb (4000 / 1024 = 3.9), with a
        // lowercase k. The counts read 0 folders and 2 files.
        assertEquals("3kb", text(several, R.id.tv_size));
        assertEquals("Folder is (0) ,file is (2)", text(several, R.id.tv_date));
        // In this dialog tv_path holds the date, and it is a.mp4's.
        assertEquals(date, text(several, R.id.tv_path));
    }

    @Test
    public void shareSendsTheSelectedUrisAndCompressZipsThem() throws Exception {
        VideoListActivity activity = open();
        row(activity, 1).performLongClick(); // a.mp4
        row(activity, 2).performClick(); // b.mp4
        more(activity, R.id.share);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        // Two files are sent together as content URIs under the app's provider authority, with
        // external storage mapped to the external segment, in selection order a then b.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.getAction());
        ArrayList<Uri> uris = sent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals("[content://com.tech.filemanager.provider/external/Movies/a.mp4, "
                + "content://com.tech.filemanager.provider/external/Movies/b.mp4]", uris.toString());

        more(activity, R.id.compress);
        assertEquals("Create to", text(view(shown(activity, FileManagerDialog.class)), R.id.tv_title));
        pick(activity, "Target");
        File[] zips = new File(root, "Target").listFiles();
        // Target was empty, so its only file is the new archive, and the toast shows that
        // archive's path.
        assertEquals(1, zips.length);
        assertEquals(zips[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        List<String> entries = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            // Each entry is recorded as name:size, using the size before compression, so both
            // videos must be stored whole.
            zip.stream().forEach(e -> entries.add(e.getName() + ":" + e.getSize()));
        }
        assertEquals("[a.mp4:3000, b.mp4:1000]", entries.toString());
    }

    static String text(View root, int id) {
        // Reads a TextView's text as a plain String for comparison.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
