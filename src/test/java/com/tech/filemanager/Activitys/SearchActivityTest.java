/*
 * Drives SearchActivity against a ContentProvider registered under MediaStore's authority that
 * answers from an in-memory SQLite files table, filled by make with eight entries on the emulated
 * external storage. Each test opens the screen by intent and types a query through type; loaded
 * then waits until the activity swaps its items list and lays out the RecyclerView so the rows are
 * bound and their names can be read. The row helpers find a bound row by position or by item name,
 * and shown finds an attached fragment by class. This lets clicks on results, the sort dialog and
 * the selection bar be checked by the intents, dialogs, files and static MyApplication state they
 * leave behind.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipFile;

import app.dialog.AudioPlayerDialog;
import app.dialog.CreateFolderDialog;
import app.dialog.DeleteDialog;
import app.dialog.SortDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Search from the main screen: names that match the typed text are listed, a result opens as its
 * type asks, and the list's selection operations and sorting work on the results.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Robolectric's application, used to build the opening intent and to read activity launches
     * recorded through it.
     */
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's emulated external storage; every file make creates and every expected path
     * lies under it.
     */
    File root = Environment.getExternalStorageDirectory();

    /** MediaStore's files table (path and title: the name without its extension), queried as SQL. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Static so make can insert rows; onCreate, run when setupContentProvider registers the
         * provider, replaces it, giving each test a fresh empty table.
         */
        static SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path creates a database that exists only in memory.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Passes projection, selection, arguments and sort order straight to SQLite and
            // ignores the uri, so the activity's query runs as given against this one table.
            return db.query("files", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            // The remaining operations do nothing; these tests only query the table.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Creates a file of the given byte count, or a folder when bytes is negative, stamps its
     * modified time, then adds a row with its absolute path and title; for example
     * Music/mytrip.wav gets title mytrip and the folder Trips keeps Trips.
     */
    File make(String path, int bytes, long modified) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        if (bytes < 0) {
            file.mkdirs();
        } else {
            // Zero-filled contents; only the length matters, for the size sort.
            Files.write(file.toPath(), new byte[bytes]);
        }
        // Modified times from 1,000,000 to 8,000,000 ms make newest-first order checkable: Trips
        // 7, trip.dat 6, Trip.jpg 5, trip.mp4 4, and so on.
        file.setLastModified(modified);
        String name = file.getName();
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        // The title is cut at the last dot, so a name with several dots keeps all but its final
        // extension.
        row.put("title", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        MediaFiles.db.insert("files", null, row);
        return file;
    }

    @Before
    public void files() throws Exception {
        // Must run before make, because registering the provider is what creates the database make
        // inserts into.
        Robolectric.setupContentProvider(MediaFiles.class, MediaStore.AUTHORITY);
        make("Pictures/Trip.jpg", 30, 5_000_000L);
        make("Movies/trip.mp4", 50, 4_000_000L);
        make("Music/trip.mp3", 10, 3_000_000L);
        make("Music/mytrip.wav", 20, 2_000_000L);
        make("Docs/trip.pdf", 40, 1_000_000L);
        make("Docs/trip.dat", 60, 6_000_000L);
        // A negative size makes Trips a folder; notes.txt is the only entry whose title lacks
        // trip.
        make("Trips", -1, 7_000_000L);
        make("Docs/notes.txt", 5, 8_000_000L);
    }

    SearchActivity open() {
        // The intent that the main screen's search field and icon start; the manifest names the screen.
        Intent intent = new Intent(app, SearchActivity.class);
        // Fails unless the manifest declares the screen.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the query and waits for the loader's results to be listed. */
    static List<String> type(SearchActivity activity, String query) throws Exception {
        // Setting the text starts the search; loaded waits for the resulting list.
        activity.searchInput.setText(query);
        return loaded(activity);
    }

    /** items is replaced when a query starts, and again when its rows arrive: waits for that. */
    static List<String> loaded(SearchActivity activity) throws Exception {
        // Remembers the list seen before waiting; the loop ends as soon as items refers to a
        // different list, or after 6000 rounds of 10 ms, about a minute.
        ArrayList<?> started = activity.items;
        for (int i = 0; i < 6000 && activity.items == started; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An exact measure and layout binds the rows so findViewHolderForAdapterPosition can
        // return holders for them.
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        // Reads each name from its bound row's view, so the order is the one the adapter displays.
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            names.add(((TextView) row(activity, i).findViewById(R.id.txt_name_folder)).getText().toString());
        }
        return names;
    }

    static View row(SearchActivity activity, int position) {
        // Needs a prior layout such as loaded performs; a position without a bound holder makes
        // this line throw.
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(SearchActivity activity, String name) {
        // Matches the name exactly, case included, and uses its index in items as the adapter
        // position, so the two lists must be in the same order.
        for (int i = 0; i < activity.items.size(); i++) {
            if (activity.items.get(i).name.equals(name)) {
                return row(activity, i);
            }
        }
        throw new AssertionError(name);
    }

    static <T extends Fragment> T shown(SearchActivity activity, Class<T> type) {
        // Commits pending transactions so a dialog shown by the preceding click is listed.
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    @Test
    public void typingListsTheMatchingNamesFoldersFirst() throws Exception {
        SearchActivity activity = open();
        // Default sort (2): newest first; folders ahead of files. The match ignores case.
        assertEquals(List.of("Trips", "trip.dat", "Trip.jpg", "trip.mp4", "trip.mp3", "mytrip.wav", "trip.pdf"),
                type(activity, "trip"));
        // OTE finds notes.txt by matching inside the title regardless of case.
        assertEquals(List.of("notes.txt"), type(activity, "OTE"));
        assertEquals(List.of(), type(activity, "holiday"));
        // An empty query binds no argument to the title test, so nothing matches.
        type(activity, "trip");
        // Typing trip first makes the empty query replace a non-empty list, so loaded sees items
        // change.
        assertEquals(List.of(), type(activity, ""));
    }

    @Test
    public void aResultOpensAsItsTypeAsks() throws Exception {
        SearchActivity activity = open();
        type(activity, "trip");

        row(activity, "Trip.jpg").performClick();
        // Images open the viewer with the absolute path in currentImagePath.
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewrActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(new File(root, "Pictures/Trip.jpg").getAbsolutePath(), image.getStringExtra("currentImagePath"));

        row(activity, "trip.mp4").performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomablePlayerScreenActivity2.class.getName(), video.getComponent().getClassName());
        // Videos open the player with the absolute path in the path extra.
        assertEquals(new File(root, "Movies/trip.mp4").getAbsolutePath(), video.getStringExtra("path"));

        row(activity, "Trips").performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectoryActivity.class.getName(), folder.getComponent().getClassName());
        // Folders open DirectoryActivity with the folder path and the storage root.
        assertEquals(new File(root, "Trips").getAbsolutePath(), folder.getStringExtra("ShorcutPath"));
        assertEquals(root.getAbsolutePath(), folder.getStringExtra("getRootpath"));

        row(activity, "trip.pdf").performClick();
        Intent pdf = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // pdf files get ACTION_VIEW with the application/pdf type and a uri under the app's
        // provider authority.
        assertEquals("application/pdf", pdf.getType());
        assertEquals("com.tech.filemanager.provider", pdf.getData().getAuthority());
        row(activity, "trip.dat").performClick();
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        // An unrecognised extension still gets ACTION_VIEW on the file's uri.
        assertTrue(other.getData().getPath().endsWith("trip.dat"));

        // Audio plays in the dialog, over the results' mp3 and wav files.
        row(activity, "mytrip.wav").performClick();
        AudioPlayerDialog player = shown(activity, AudioPlayerDialog.class);
        // The playlist holds the two audio results, mp3 and wav; position 1 is the wav, which
        // comes after the mp3 in newest-first order.
        assertEquals(2, player.getArguments().getStringArrayList("arraylist").size());
        assertEquals(1, player.getArguments().getInt("position"));
    }

    @Test
    public void sortingReordersTheResults() throws Exception {
        SearchActivity activity = open();
        type(activity, "trip");
        // By name, A to Z; folders stay first.
        activity.sortIcon.performClick();
        SortDialog sort = shown(activity, SortDialog.class);
        // rl_bg_name and rl_bg_asce pick the key and direction; btn_apply stores the choice and
        // reloads the results.
        sort.getDialog().findViewById(R.id.rl_bg_name).performClick();
        sort.getDialog().findViewById(R.id.rl_bg_asce).performClick();
        sort.getDialog().findViewById(R.id.btn_apply).performClick();
        // Name ascending is stored as 0.
        assertEquals(0, MyApplication.getSorting(activity));
        // Names compare without case: mytrip comes before trip.dat, and Trip.jpg falls between
        // trip.dat and trip.mp3.
        assertEquals(List.of("Trips", "mytrip.wav", "trip.dat", "Trip.jpg", "trip.mp3", "trip.mp4", "trip.pdf"),
                loaded(activity));
        // By size, descending: setting 5, smallest first.
        activity.sortIcon.performClick();
        sort = shown(activity, SortDialog.class);
        sort.getDialog().findViewById(R.id.rl_bg_size).performClick();
        sort.getDialog().findViewById(R.id.rl_bg_dese).performClick();
        sort.getDialog().findViewById(R.id.btn_apply).performClick();
        // Sizes are mp3 10, wav 20, jpg 30, pdf 40, mp4 50 and dat 60 bytes, read here from the
        // first file after the folder to the last.
        assertEquals(List.of("Trips", "trip.mp3", "mytrip.wav", "Trip.jpg", "trip.pdf", "trip.mp4", "trip.dat"),
                loaded(activity));
    }

    @Test
    public void selectionOperationsWorkOnTheResults() throws Exception {
        SearchActivity activity = open();
        type(activity, "trip");
        // The operations bar shows only while items are selected.
        assertFalse(activity.findViewById(R.id.lv_copy).isShown());
        row(activity, "trip.dat").performLongClick();
        assertTrue(activity.selectionMode);
        assertTrue(activity.findViewById(R.id.lv_copy).isShown());
        // Copy fills the clipboard that the folder screens paste from; back to the plain list.
        activity.findViewById(R.id.lv_copy).performClick();
        // counter and selectedPaths are static on MyApplication, so the copied path outlives this
        // screen.
        assertEquals(1, MyApplication.counter);
        assertEquals(List.of(new File(root, "Docs/trip.dat").getAbsolutePath()), MyApplication.selectedPaths);
        assertFalse(activity.selectionMode);
        // Waits and lays out again so rows are bound before the next long click.
        loaded(activity);

        // Rename keeps the extension.
        row(activity, "trip.pdf").performLongClick();
        activity.findViewById(R.id.lv_rename).performClick();
        CreateFolderDialog rename = shown(activity, CreateFolderDialog.class);
        // The dialog opens on the name without .pdf.
        assertEquals("trip", rename.nameInput.getText().toString());
        // The name of another file there keeps both files.
        File taken = new File(root, "Docs/taken.pdf");
        java.nio.file.Files.write(taken.toPath(), new byte[3]);
        rename.nameInput.setText("taken");
        rename.confirmButton.performClick();
        // A taken name is refused with a toast: taken.pdf keeps its 3 bytes and trip.pdf stays in
        // place.
        assertEquals("File already exists", ShadowToast.getTextOfLatestToast());
        assertEquals(3, taken.length());
        assertTrue(new File(root, "Docs/trip.pdf").exists());
        rename.nameInput.setText("trip2");
        rename.confirmButton.performClick();
        // The .pdf extension is appended back to trip2.
        assertTrue(new File(root, "Docs/trip2.pdf").exists());
        loaded(activity);

        // More: share sends the selected files' uris; compress zips them at the storage root.
        row(activity, "Trip.jpg").performLongClick();
        activity.findViewById(R.id.lv_more).performClick();
        PopupMenu more = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the menu's items rather than by showing the popup.
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One uri, since only Trip.jpg is selected.
        assertEquals(1, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        shadowOf(more).getOnMenuItemClickListener().onMenuItemClick(more.getMenu().findItem(R.id.compress));
        // Exactly one zip must sit at the storage root, so no earlier step may leave another.
        File[] zips = root.listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        try (ZipFile zip = new ZipFile(zips[0])) {
            // The entry keeps the 30 bytes make wrote for Trip.jpg.
            assertEquals(30, zip.getEntry("Trip.jpg").getSize());
        }
        loaded(activity);

        // Select all, then delete after the dialog confirms.
        row(activity, "trip.mp3").performLongClick();
        activity.selectAllIcon.performClick();
        // All seven results are selected, not the eight files on storage.
        assertEquals(7, activity.adapter.getSelectedCount());
        activity.findViewById(R.id.lv_delete).performClick();
        shown(activity, DeleteDialog.class).deleteButton.performClick();
        assertFalse(new File(root, "Music/trip.mp3").exists());
        assertFalse(new File(root, "Trips").exists());
        // notes.txt was never a result, so deleting everything selected leaves it.
        assertTrue(new File(root, "Docs/notes.txt").exists());
        assertFalse(activity.selectionMode);
    }
}
