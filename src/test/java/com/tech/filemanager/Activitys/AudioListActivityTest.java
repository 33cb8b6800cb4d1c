/*
 * Opens the audio list for the Music folder, which holds four tracks: a.mp3 and b.mp3 from the
 * shared fixture plus d.mp3 and c.mp3 added here. Tests cover the rows, renaming, select-all and
 * the player dialog. Every MediaStore row gets a matching ShadowMediaPlayer entry, so playing a
 * track's content uri reports that track's duration. open builds the intent a tap on the folder
 * would start, and waits for the song list to fill before any test runs.
 */
package com.tech.filemanager.Activitys;

import static com.tech.filemanager.Activitys.AudioActivityTest.row;
import static com.tech.filemanager.Activitys.AudioActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tech.filemanager.R;

import ads.AdHelper;
import app.dialog.AudioPlayerDialog;
import app.ui.widget.ClickListenerHolder;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A folder of the audio screen: its tracks, and the player that a tapped track opens. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    /**
     * Built fresh by open for each test.
     */
    private AudioListActivity activity;

    @Before
    public void open() throws Exception {
        AudioActivityTest.tracks();
        // Ids 5 and 6 follow the fixture's 1 to 4. The titles Dee and See sort after Aye and Bee.
        AudioActivityTest.track(5, "Music/d.mp3", "Dee", 5, 400, 30_000);
        AudioActivityTest.track(6, "Music/c.mp3", "See", 5, 500, 90_000);
        // The player plays each track's MediaStore uri; its length is the row's duration.
        for (Map<String, Object> row : MediaRows.rows) {
            // The external audio content uri with the row's _ID appended, e.g. id 2 gives
            // .../audio/media/2.
            Uri uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + row.get(MediaStore.Audio.Media._ID));
            // MediaInfo takes the duration in ms and a preparation delay, here 0, so the track is
            // ready at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo(Integer.parseInt((String) row.get(MediaStore.Audio.Media.DURATION)), 0));
        }
        AudioActivityTest.sort(0);
        // The intent that a tap on the Music folder starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class)
                .putExtra("ShorcutPath", new File(AudioActivityTest.root, "Music").getAbsolutePath())
                .putExtra("Foldername", "Music");
        activity = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        // The songs load after setup returns, so every test starts only once they are in.
        AudioActivityTest.await(() -> !activity.songs.isEmpty());
    }

    /**
     * Taps the row at the position and returns the player dialog that the tap shows.
     */
    private AudioPlayerDialog tap(int position) {
        row(activity, R.id.rv_shorcute, position).performClick();
        return AudioActivityTest.dialog(activity, AudioPlayerDialog.class);
    }

    @Test
    public void folderListsItsTracksByTitleWithArtistAndDuration() {
        assertEquals("Music", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // By title the rows are Aye, Bee, Dee, See, with a.mp3, b.mp3, d.mp3 and c.mp3 behind
        // them.
        assertEquals(4, activity.adapter.getItemCount());
        String[] titles = {"Aye", "Bee", "Dee", "See"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(activity, R.id.rv_shorcute, i), R.id.tv_songname));
            // Every track was stored with the artist "<unknown>", and the rows show "Unknown".
            assertEquals("Unknown", text(row(activity, R.id.rv_shorcute, i), R.id.tv_artistname));
        }
        // The duration stays the string from MediaStore: Aye is a.mp3 with 125000 ms.
        assertEquals("125000", activity.songs.get(0).duration);
        // The player's bar spans the track's duration.
        assertEquals(125_000, tap(0).seekBar.getMax());
    }

    @Test
    public void aTrackIsRenamedButNotOverAnotherOne() throws Exception {
        File music = new File(AudioActivityTest.root, "Music");
        row(activity, R.id.rv_shorcute, 0).performLongClick(); // a.mp3
        activity.findViewById(R.id.lv_rename).performClick();
        app.dialog.CreateFolderDialog rename = AudioActivityTest.dialog(activity, app.dialog.CreateFolderDialog.class);
        // The dialog offers the name without its extension.
        assertEquals("a", rename.nameInput.getText().toString());
        // The name of another track in the folder: both stay, and the dialog too.
        rename.nameInput.setText("b");
        rename.confirmButton.performClick();
        assertEquals("File already exists", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // b.mp3 still has its own 30 bytes, so a.mp3's 20 bytes did not overwrite it.
        assertEquals(30, new File(music, "b.mp3").length());
        assertTrue(rename.isAdded());

        rename.nameInput.setText("z");
        rename.confirmButton.performClick();
        File renamed = new File(music, "z.mp3");
        // The rename finishes asynchronously; z.mp3 holding a.mp3's 20 bytes while a.mp3 is gone
        // marks it done.
        AudioActivityTest.await(() -> renamed.length() == 20 && !new File(music, "a.mp3").exists());
        assertEquals(20, renamed.length());
        assertEquals(30, new File(music, "b.mp3").length());
    }

    @Test
    public void selectAllTappedTwiceClearsTheSelectionOfFourTracks() {
        AdHelper.adLoadable = true; // as at start; an earlier test's failed native load may have cleared it
        // Four tracks hold no ad row, so all four rows are songs.
        assertFalse(activity.songs.contains(null));
        row(activity, R.id.rv_shorcute, 0).performLongClick();
        activity.findViewById(R.id.iv_selection_all).performClick();
        assertEquals(4, activity.adapter.countSelected());

        activity.findViewById(R.id.iv_selection_all).performClick();
        // A second tap clears every selection, which also ends selection mode and hides the
        // select-all icon.
        assertEquals(0, activity.adapter.countSelected());
        assertFalse(activity.selectionMode);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_selection_all).getVisibility());
    }

    @Test
    public void tappedTrackPlaysAndThePlayerStepsPausesAndSeeks() {
        // The fourth track plays itself (no ad row stands before it).
        AudioPlayerDialog player = tap(3);
        // Position 3 is See, stored as c.mp3. The player shows the file name and takes the 90000
        // ms duration as the bar's maximum.
        assertEquals("c.mp3", player.songNameView.getText().toString());
        assertEquals(90_000, player.seekBar.getMax());
        assertTrue(ClickListenerHolder.getInstance().player.isPlaying());

        // From the last row, next wraps to the first, a.mp3. From a.mp3, previous wraps to c.mp3
        // and then steps to d.mp3, whose 30000 ms becomes the bar's maximum.
        player.nextButton.performClick();
        assertEquals("a.mp3", player.songNameView.getText().toString());
        player.previousButton.performClick();
        player.previousButton.performClick();
        assertEquals("d.mp3", player.songNameView.getText().toString());
        assertEquals(30_000, player.seekBar.getMax());

        player.pauseButton.performClick();
        assertFalse(ClickListenerHolder.getInstance().player.isPlaying());
        assertEquals(View.VISIBLE, player.playButton.getVisibility());

        SeekBar bar = player.seekBar;
        bar.setProgress(12_000);
        // The seek is taken on stop-tracking, as when a drag ends, and idling the looper lets it
        // reach the shared player.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12_000, ClickListenerHolder.getInstance().player.getCurrentPosition());

        player.playButton.performClick();
        assertTrue(ClickListenerHolder.getInstance().player.isPlaying());
        assertEquals(View.VISIBLE, player.pauseButton.getVisibility());
    }
}
