/*
 * Tests ZoomableVideoPlayer on its own inside a plain AppCompatActivity, using ShadowMediaPlayer
 * to stand in for real decoding. A fixed layout gives touch events known coordinates, and a
 * listener captures only errors. The tests cover play/pause, seeking by seek bar and horizontal
 * swipe, toggling the controls by tapping, SubRip captions shown at their cue times, and the error
 * path for a source that cannot be read. State reaches the player only through its public fields
 * and methods, and the main looper is idled or advanced to run posted work.
 */
package com.tech.filemanager.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tech.filemanager.videoplayer.subtitle.ZoomableCaptionsView;
import com.tech.filemanager.videoplayer.view.ZoomableVideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import videoplayer.listeners.PlayerListener;

@RunWith(RobolectricTestRunner.class)
public class ZoomableVideoPlayerTest {
    private AppCompatActivity activity;
    private ZoomableVideoPlayer player;
    private File video;
    /**
     * Set only by the listener's onError; it stays null while playback has no error.
     */
    private Exception error;

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        player = new ZoomableVideoPlayer(activity);
        activity.setContentView(player);
        // Both views get the same 1000x600 bounds, so the x and y values the tests pass to touch()
        // land inside the controls.
        player.layout(0, 0, 1000, 600);
        player.controlsView.layout(0, 0, 1000, 600);
        video = new File(activity.getExternalFilesDir(null), "Movies/clip.mp4");
        video.getParentFile().mkdirs();
        new FileOutputStream(video).close();
        // Every callback but onError is left empty, since the tests check the player's own state
        // directly.
        player.setPlayerListener(new PlayerListener() {
            public void onPlayStateChanged(ZoomableVideoPlayer p, boolean isPlaying) {}
            public void onStart(ZoomableVideoPlayer p) {}
            public void onPause(ZoomableVideoPlayer p) {}
            public void onStop(ZoomableVideoPlayer p) {}
            public void onError(ZoomableVideoPlayer p, Exception e) { error = e; }
            public void onCompletion(ZoomableVideoPlayer p) {}
            public void onProgress(int seconds) {}
            public void onResume(ZoomableVideoPlayer p) {}
        });
    }

    /**
     * Registers the duration for this URI before setSource, so the shadow player prepares it, then
     * idles so preparation and auto-start finish.
     */
    private void load(File file, int durationMs) {
        Uri uri = Uri.fromFile(file);
        // The second MediaInfo argument is the preparation delay; 0 means the player is ready as
        // soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        player.setSource(uri);
        // Without this idle, isPlaying and the duration text would still show the unprepared
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one touch event straight to the controls view, where the player handles taps and
     * swipes, then recycles the event.
     */
    private void touch(int action, float x, float y) {
        // The down time of 0 is never checked, since the player is only given positions and
        // actions.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        player.controlsView.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void playsPausesAndSeeksBySeekBarAndSwipe() {
        load(video, 60000);
        assertTrue(player.isPlaying());
        assertEquals(60000, player.seekBar.getMax());
        assertEquals("01:00", player.durationText.getText().toString());

        player.playPauseButton.performClick();
        assertFalse(player.isPlaying());
        player.playPauseButton.performClick();
        assertTrue(player.isPlaying());

        // The user drags the seek bar to 0:30.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 30000, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Because the change is flagged as coming from the user, the player seeks to it and
        // updates the position text.
        assertEquals(30000, player.getCurrentPosition());
        assertEquals("00:30", player.positionText.getText().toString());

        // A swipe to the right: 200 px past the lock point seeks 20 s on when the finger lifts.
        touch(MotionEvent.ACTION_DOWN, 100, 300);
        // Moving 200 px right passes the lock point, so the gesture becomes a horizontal seek and
        // playback pauses while it lasts.
        touch(MotionEvent.ACTION_MOVE, 300, 300);
        assertFalse("playback waits during the swipe", player.isPlaying());
        // Another 200 px past the lock point shows +20 s in the seek text; from 30 s this aims at
        // 50 s.
        touch(MotionEvent.ACTION_MOVE, 500, 300);
        assertTrue(player.seekInfoText.getText().toString().endsWith(" [+20s]"));
        touch(MotionEvent.ACTION_UP, 500, 300);
        shadowOf(Looper.getMainLooper()).idle();
        // The seek is applied on release, and the new position is checked within 100 ms.
        assertEquals(50000, player.getCurrentPosition(), 100);
        assertTrue(player.isPlaying());
        assertEquals(View.INVISIBLE, player.swipeInfoLayout.getVisibility());

        // A swipe past the start stops at 0.
        touch(MotionEvent.ACTION_DOWN, 900, 300);
        // The finger starts at 900, and 200 px to the left reaches the lock point at 700.
        touch(MotionEvent.ACTION_MOVE, 700, 300);
        // Moving 700 px back from the lock point asks for about 70 s backwards from about 50 s, so
        // the target clamps at 0.
        touch(MotionEvent.ACTION_MOVE, 0, 300);
        touch(MotionEvent.ACTION_UP, 0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getCurrentPosition(), 100);
    }

    @Test
    public void tapTogglesControlsUnlessLocked() {
        load(video, 60000);
        assertTrue(player.isControlsVisible());
        // A down and up at the same point with no movement counts as a tap.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertFalse(player.isControlsVisible());
        // The visibility flag turns off at once, but the view becomes GONE only after its hide
        // finishes within this second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.controlsView.getVisibility());

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertTrue(player.isControlsVisible());
        // Shown by a tap, they hide again after hideDelay.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, player.controlsView.getVisibility());

        // The lock is set directly on the field; while it is set, a tap must not bring the
        // controls back.
        player.controlsLocked = true;
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(View.GONE, player.controlsView.getVisibility());
    }

    @Test
    public void captionsShowAtTheirTimes() throws IOException {
        File srt = new File(video.getParentFile(), "clip.srt");
        try (FileOutputStream out = new FileOutputStream(srt)) {
            // The first cue tests a byte-order mark, CRLF line ends, an italic tag and a two-line
            // text; the second uses bare LF, so one file covers both line endings.
            out.write(("\uFEFF1\r\n00:00:01,000 --> 00:00:02,500\r\n<i>Hello</i>\r\nthere\r\n\r\n"
                    + "2\n00:00:05,000 --> 00:00:06,000\nWorld\n").getBytes("UTF-8"));
        }
        load(video, 60000);
        // Pausing first means the position changes only through seekTo, so each check sees exactly
        // the time it asked for.
        player.pause();
        player.load(srt, ZoomableCaptionsView.Format.SUBRIP);
        player.seekTo(1500);
        // The tag is stripped and the two text lines are joined with a newline.
        assertEquals("Hello\nthere", player.captionsView.getText().toString());
        assertEquals(View.VISIBLE, player.captionsView.getVisibility());
        player.seekTo(3000);
        // Three seconds falls between the cues (ended at 2.5 s, next at 5 s), so the text is
        // empty.
        assertEquals("", player.captionsView.getText().toString());
        player.seekTo(5200);
        assertEquals("World", player.captionsView.getText().toString());
        // At 6001 ms, 1 ms past the last cue's end, no cues are left and the view is hidden.
        player.seekTo(6001);
        assertEquals(View.INVISIBLE, player.captionsView.getVisibility());

        // Playing on shows the cue when its time comes.
        player.seekTo(4500);
        shadowOf(Looper.getMainLooper()).idle();
        player.start();
        shadowOf(Looper.getMainLooper()).idleFor(800, TimeUnit.MILLISECONDS);
        assertEquals("World", player.captionsView.getText().toString());

        // Another video drops the captions.
        player.reset();
        // Resetting for another source empties the cue list, so old captions never show over a new
        // video.
        assertEquals(0, player.captionsView.cues.size());
    }

    @Test
    public void unreadableVideoReportsAnError() {
        Uri uri = Uri.fromFile(video);
        // The shadow throws this exception when the source is set, so preparation never happens.
        ShadowMediaPlayer.addException(DataSource.toDataSource(activity, uri), new IOException("bad file"));
        player.setSource(uri);
        assertNotNull(error);
        // With no prepared media, seeking is disabled.
        assertFalse(player.canSeek);
        // The seek is ignored, and the position stays 0 after the looper runs.
        player.seekTo(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getCurrentPosition());
    }
}
