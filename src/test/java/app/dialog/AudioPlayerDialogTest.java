/*
 * Robolectric tests of AudioPlayerDialog opened on the first of three tracks in a folder. Setup
 * registers every track path with ShadowMediaPlayer as 60-second media, shows the dialog in a
 * FragmentActivity with the list, position 0 and id_or_path in its arguments, and idles the main
 * looper so the dialog's startup work runs. Playback state is read from the player held by the
 * ClickListenerHolder singleton, which the dialog drives. The tests cover play and pause,
 * wrap-around track changes, seeking and closing.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import app.ui.widget.ClickListenerHolder;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The audio player dialog as the audio list opens it on a track of a folder. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerDialogTest {
    private final ArrayList<String> tracks = new ArrayList<>(Arrays.asList(
            "/sdcard/Music/a.mp3", "/sdcard/Music/b.mp3", "/sdcard/Music/c.mp3"));
    private AudioPlayerDialog dialog;

    @Before
    public void open() {
        for (String track : tracks) {
            // MediaInfo takes a duration of 60 000 ms and a preparation delay of 0 ms. Each path
            // needs an entry so that the shadow player has media info when the dialog sets it as
            // the data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(track)),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putInt("id_or_path", 1);
        args.putStringArrayList("arraylist", tracks);
        args.putInt("position", 0);
        dialog = new AudioPlayerDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "");
        // Showing commits the fragment asynchronously, so the looper is idled before any view is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ClickListenerHolder player() {
        // The player is a process-wide singleton rather than a dialog field, so it is read through
        // getInstance.
        return ClickListenerHolder.getInstance();
    }

    @Test
    public void playsTheTappedTrackAndPausesAndPlaysAgain() {
        // Position 0 picks a.mp3, shown by file name without its folder.
        assertEquals("a.mp3", dialog.songNameView.getText().toString());
        assertTrue(player().player.isPlaying());
        // While playing, the pause button is the visible one; after a pause, the play button takes
        // its place.
        assertEquals(View.VISIBLE, dialog.pauseButton.getVisibility());

        dialog.pauseButton.performClick();
        assertFalse(player().player.isPlaying());
        assertEquals(View.VISIBLE, dialog.playButton.getVisibility());

        dialog.playButton.performClick();
        assertTrue(player().player.isPlaying());
    }

    @Test
    public void nextAndPreviousWrapAroundTheFolder() {
        // Going back from position 0 wraps to the last track: (0 - 1 + 3) % 3 = 2, which is c.mp3.
        // Next from c wraps back to a.
        dialog.previousButton.performClick();
        assertEquals("c.mp3", dialog.songNameView.getText().toString());
        dialog.nextButton.performClick();
        assertEquals("a.mp3", dialog.songNameView.getText().toString());
        dialog.nextButton.performClick();
        assertEquals("b.mp3", dialog.songNameView.getText().toString());
        assertTrue(player().player.isPlaying());
    }

    @Test
    public void seekingMovesThePlayerAndTheShownPosition() {
        SeekBar bar = dialog.seekBar;
        // The bar's range is the track's 60 000 ms duration.
        assertEquals(60_000, bar.getMax());
        bar.setProgress(30_000);
        // setProgress from code does not call onStopTrackingTouch, so the listener is called
        // directly, as at the end of a user's drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30_000, player().player.getCurrentPosition());
        assertEquals(30_000, bar.getProgress());
    }

    @Test
    public void closeStopsPlayback() {
        dialog.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing clears the player to null, and the play button is left showing.
        assertEquals(null, player().player);
        assertEquals(View.VISIBLE, dialog.playButton.getVisibility());
    }
}
