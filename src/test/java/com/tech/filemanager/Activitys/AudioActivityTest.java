/*
 * Drives the audio folder screen under Robolectric against four tracks: Music holds b.mp3 and
 * a.mp3, and Ringtones and Podcasts hold one each. setUp writes the files under external storage
 * and registers their MediaStore rows, then each test opens the screen and waits for its folder
 * list to fill. The static helpers track, tracks, await, sort, row, text and dialog are also
 * called from AudioListActivityTest, so root is static and tracks sets it before any track call.
 * Long clicks, menu entries and dialog buttons are pressed as a user would, and results are
 * checked on disk.
 */
package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

/** The audio screen: one row per folder holding audio, with its count, sorted, and its list operations. */
@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {
    /**
     * Set by tracks to the emulated external storage directory; every test path is resolved
     * against it.
     */
    static File root;

    /** Makes an audio file of the given size and its MediaStore row. */
    static String track(long id, String path, String title, int bytes, long added, long duration) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // DURATION goes in as a decimal string while the other numbers are longs or ints;
        // AudioListActivityTest reads it back with Integer.parseInt.
        MediaRows.add(id, file.getAbsolutePath(), MediaStore.Audio.Media.TITLE, title,
                MediaStore.Audio.Media.SIZE, (long) bytes, MediaStore.Audio.Media.DATE_ADDED, added,
                MediaStore.Audio.Media.DISPLAY_NAME, file.getName(), MediaStore.Audio.Media.ARTIST, "<unknown>",
                MediaStore.Audio.Media.DURATION, "" + duration, MediaStore.Audio.Media.IS_MUSIC, 1,
                MediaStore.Audio.Media.ALBUM_ID, 0L);
        return file.getAbsolutePath();
    }

    /**
     * Two tracks in Music and one each in Ringtones and Podcasts give folder counts of 2, 1 and 1.
     * Ids run 1 to 4, and AudioListActivityTest adds 5 and 6.
     */
    static void tracks() throws Exception {
        root = Environment.getExternalStorageDirectory();
        MediaRows.install();
        track(1, "Music/b.mp3", "Bee", 30, 200, 61_000);
        track(2, "Music/a.mp3", "Aye", 20, 100, 125_000);
        track(3, "Ringtones/r.mp3", "Ring", 10, 300, 3_000);
        track(4, "Podcasts/p.mp3", "Talk", 40, 50, 3_600_000);
    }

    @Before
    public void setUp() throws Exception {
        tracks();
    }

    /**
     * Each round sleeps 10 ms, then runs the main looper's queued work so results posted from
     * background threads are delivered. After 6000 rounds, about a minute, it returns without
     * failing, and the caller's next assertion reports the timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. apply updates the in-memory preferences at once, so an
     * activity created right after sees the value.
     */
    static void sort(int sorting) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Sortby", 0).edit().putInt("Sorting", sorting).apply();
    }

    /**
     * An exact 1080 by 1920 measure and layout makes the list bind its rows. Without that pass,
     * findViewHolderForAdapterPosition has no holder to return, so the position must fit in that
     * height.
     */
    static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The looper is idled first because DialogFragment.show commits its transaction
     * asynchronously. Then the first attached fragment of the class is returned, or the test
     * fails.
     */
    @SuppressWarnings("unchecked")
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private AudioActivity open() throws InterruptedException {
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class)).setup().get();
        // The folders fill in after setup returns, so the test waits for the first one.
        await(() -> !activity.folders.isEmpty());
        return activity;
    }

    /**
     * Builds "name count;" per position, e.g. "Music 2 items;", with the count read from the
     * tv_artistname view.
     */
    private String names(AudioActivity activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activity.adapter.getItemCount(); i++) {
            View row = row(activity, R.id.rv_folder, i);
            names.append(text(row, R.id.tv_songname)).append(' ').append(text(row, R.id.tv_artistname)).append(';');
        }
        return names.toString();
    }

    @Test
    public void foldersShowCountsSortAndOpen() throws Exception {
        sort(0);
        AudioActivity activity = open();
        assertEquals("Audio", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // With sort 0 the folders are listed as Music, Podcasts, Ringtones.
        assertEquals("Music 2 items;Podcasts 1 items;Ringtones 1 items;", names(activity));

        // Sort: name, descending, apply.
        activity.findViewById(R.id.iv_sortby).performClick();
        app.dialog.SortDialog sortDialog = dialog(activity, app.dialog.SortDialog.class);
        sortDialog.getDialog().findViewById(R.id.rl_bg_name).performClick();
        sortDialog.getDialog().findViewById(R.id.rl_bg_dese).performClick();
        sortDialog.getDialog().findViewById(R.id.btn_apply).performClick();
        // The list reloads asynchronously, so the test waits until Ringtones heads it.
        await(() -> activity.folders.get(0).name.equals("Ringtones"));
        assertEquals("Ringtones 1 items;Podcasts 1 items;Music 2 items;", names(activity));

        // After the descending sort, position 2 is Music, so the started intent carries the Music
        // path under the extras as spelled.
        row(activity, R.id.rv_folder, 2).performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(new File(root, "Music").getAbsolutePath(), folder.getStringExtra("ShorcutPath"));
        assertEquals("Music", folder.getStringExtra("Foldername"));
    }

    @Test
    public void selectedFoldersAreSharedCopiedAndDeleted() throws Exception {
        sort(0);
        AudioActivity activity = open();
        // Sort 0 puts Music at position 0, so Music is the folder selected.
        row(activity, R.id.rv_folder, 0).performLongClick();
        assertTrue(activity.selectionMode);
        assertEquals(View.VISIBLE, activity.lvSelectionMenu.getVisibility());

        activity.findViewById(R.id.lv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // One stream for each of Music's two tracks.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Copy into the storage root, as the folder picker opens there.
        activity.findViewById(R.id.lv_copy).performClick();
        app.dialog.FileManagerDialog picker = dialog(activity, app.dialog.FileManagerDialog.class);
        picker.getDialog().findViewById(R.id.tv_ok).performClick();
        // Selection mode ends once the copy is done, which is the signal to check the copied
        // files.
        await(() -> !activity.selectionMode);
        assertTrue(new File(root, "a.mp3").exists());
        assertTrue(new File(root, "b.mp3").exists());

        // Music is still first because the copies in the storage root add no MediaStore rows.
        row(activity, R.id.rv_folder, 0).performLongClick();
        activity.findViewById(R.id.lv_delete).performClick();
        dialog(activity, app.dialog.DeleteDialog.class).getDialog().findViewById(R.id.tv_delete).performClick();
        // Only Music's tracks are removed; Podcasts keeps its file.
        assertFalse(new File(root, "Music/a.mp3").exists());
        assertFalse(new File(root, "Music/b.mp3").exists());
        assertTrue(new File(root, "Podcasts/p.mp3").exists());
        assertFalse(activity.selectionMode);
    }

    @Test
    public void selectedFolderIsRenamedCompressedAndMoved() throws Exception {
        sort(0);
        AudioActivity activity = open();
        row(activity, R.id.rv_folder, 0).performLongClick();
        activity.findViewById(R.id.lv_rename).performClick();
        app.dialog.CreateFolderDialog rename = dialog(activity, app.dialog.CreateFolderDialog.class);
        android.widget.EditText name = rename.getDialog().findViewById(R.id.ed_foldername);
        // The rename dialog is prefilled with the folder's current name.
        assertEquals("Music", name.getText().toString());
        name.setText("Songs");
        rename.getDialog().findViewById(R.id.tv_ok).performClick();
        // The move finishes after the click returns, so the test waits for the moved file as well
        // as the end of selection mode.
        await(() -> !activity.selectionMode && new File(root, "Songs/b.mp3").exists());
        assertTrue(new File(root, "Songs/a.mp3").exists());
        assertFalse(new File(root, "Music/a.mp3").exists());

        // The reload drops Music (the test's MediaStore learns no new files); Podcasts leads: it is
        // compressed into the storage root, then moved there.
        await(() -> activity.folders.size() == 2);
        row(activity, R.id.rv_folder, 0).performLongClick();
        activity.findViewById(R.id.lv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.compress));
        dialog(activity, app.dialog.FileManagerDialog.class).getDialog().findViewById(R.id.tv_ok).performClick();
        // The zip is written off the main thread: wait until it holds the folder's file.
        BooleanSupplier zipped = () -> {
            // zips[0] is read before the length check. With no zip yet that throws and the catch
            // returns false, so the poll just tries again.
            File[] zips = root.listFiles((dir, file) -> file.endsWith(".zip"));
            try (java.util.zip.ZipFile zip = new java.util.zip.ZipFile(zips[0])) {
                return zips.length == 1 && zip.getEntry("p.mp3") != null;
            } catch (Exception e) {
                return false;
            }
        };
        // Selection mode ends on the main thread once the zip is closed.
        await(() -> zipped.getAsBoolean() && !activity.selectionMode);
        assertTrue(zipped.getAsBoolean());

        row(activity, R.id.rv_folder, 0).performLongClick();
        activity.findViewById(R.id.lv_cut).performClick();
        dialog(activity, app.dialog.FileManagerDialog.class).getDialog().findViewById(R.id.tv_ok).performClick();
        // The cut moves p.mp3 into the root, where the picker opens, and takes it out of Podcasts.
        await(() -> new File(root, "p.mp3").exists() && !activity.selectionMode);
        assertFalse(new File(root, "Podcasts/p.mp3").exists());
    }
}
