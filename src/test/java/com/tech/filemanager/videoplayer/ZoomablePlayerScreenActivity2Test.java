/*
 * Drives ZoomablePlayerScreenActivity2 under Robolectric with two empty video files whose
 * durations are registered with ShadowMediaPlayer. Each test opens the activity with the same
 * intent the video list uses, a current path plus the full ordered list. It then works the player
 * through its buttons, option dialogs and preferences: playlist stepping and resume, the sleep
 * timer, subtitle and audio choices kept per file name, the played-videos dialog, and the subtitle
 * search launch. Dialog contents are reached through ShadowDialog's latest dialog, and
 * RecyclerView rows are laid out by hand before they are tapped.
 */
package com.tech.filemanager.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.opensubtitlelibrary.Module.Models.downloadSubtitles.DownloadSubtitlesActivity;
import com.tech.filemanager.videoplayer.view.ZoomablePlayerScreenActivity2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import subtitle.SubtitleQuery;
import swipe.SwipeCallback;
import swipe.SwipeConfig;

/**
 * The player screen started as the video list starts it: a video and the list it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoomablePlayerScreenActivity2Test {
    private File first;
    private File second;
    private ActivityController<ZoomablePlayerScreenActivity2> controller;
    private ZoomablePlayerScreenActivity2 activity;

    @Before
    public void setUp() throws IOException {
        // The videos live in the app's external files directory, so no storage permission is
        // needed in the test.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Movies");
        folder.mkdirs();
        first = video(folder, "a.mp4", 60000);
        second = video(folder, "b.mp4", 90000);
    }

    /**
     * Creates an empty file and tells ShadowMediaPlayer its duration, so the shadow player can
     * prepare and play it as if it were real video.
     */
    private File video(File folder, String name, int duration) throws IOException {
        File file = new File(folder, name);
        new FileOutputStream(file).close();
        // The data source must be built from the same URI the activity will play; otherwise the
        // shadow has no media info for it and preparation fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(duration, 0));
        return file;
    }

    /**
     * Starts the activity on the given video with both videos listed in a fixed order (a.mp4 at 0,
     * b.mp4 at 1); setup runs it through create, start and resume.
     */
    private void open(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomablePlayerScreenActivity2.class)
                .putExtra("path", video.getPath())
                .putExtra("list", new ArrayList<>(Arrays.asList(first.getPath(), second.getPath())));
        controller = Robolectric.buildActivity(ZoomablePlayerScreenActivity2.class, intent);
        activity = controller.setup().get();
        // Runs work the activity posted while starting, such as player preparation, so tests see a
        // playing video.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Dialog RecyclerViews are never laid out on their own here, so this measures and lays out the
     * list at 480x800 first; without that, no view holders exist and the lookup below returns
     * null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void playsWalksThePlaylistAndResumesWhereEachVideoStopped() {
        open(first);
        assertTrue(activity.videoPlayer.isPlaying());
        assertEquals("a.mp4", activity.videoPlayer.getToolbar().getTitle().toString());
        // Position 20 s is recorded so the test can check that moving to the next video saves it
        // as the resume time.
        activity.videoPlayer.seekTo(20000);
        idle();

        activity.videoPlayer.nextButton.performClick();
        idle();
        assertEquals(second.getPath(), activity.currentPath);
        assertEquals(90000, activity.videoPlayer.getDuration());
        // The resume time is stored under the bare file name "a.mp4", not the full path, and
        // allows up to 100 ms of drift.
        assertEquals(20000, MyApplication.getResumeTime(activity, "a.mp4"), 100);

        activity.videoPlayer.previousButton.performClick();
        idle();
        assertEquals(first.getPath(), activity.currentPath);
        // Returning to a.mp4 resumes near 20 s, within 200 ms, rather than starting from 0.
        assertEquals(20000, activity.videoPlayer.getCurrentPosition(), 200);

        // The last video has no next one; the first no previous one.
        activity.videoPlayer.previousButton.performClick();
        // Already at index 0, the previous button leaves the index where it is instead of wrapping
        // to the last video.
        assertEquals(0, activity.currentIndex);

        // The button shows what a tap does: Pause while playing, Play while paused.
        assertEquals(com.tech.filemanager.R.drawable.ctl_pause,
                shadowOf(activity.videoPlayer.playPauseButton.getDrawable()).getCreatedFromResId());
        activity.videoPlayer.playPauseButton.performClick();
        assertFalse(activity.videoPlayer.isPlaying());
        assertEquals(com.tech.filemanager.R.drawable.ctl_play,
                shadowOf(activity.videoPlayer.playPauseButton.getDrawable()).getCreatedFromResId());
    }

    /**
     * Clicks the given views of the dialog one after another, like keys typed in that order.
     */
    private static void type(Dialog dialog, int... buttons) {
        for (int id : buttons) {
            dialog.findViewById(id).performClick();
        }
    }

    @Test
    public void sleepTimerCountsDownAndStopsPlayback() {
        open(first);
        // The option toggle is what makes the timer row visible; the row cannot be tapped before
        // this.
        activity.findViewById(com.tech.filemanager.R.id.player_option_toggle).performClick();
        assertEquals(View.VISIBLE, activity.timerLayout.getVisibility());
        activity.timerLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 1, 3, 0 typed: 1 min 30 s. Cleared, then 1, 5, backspace, 0: 10 s.
        type(dialog, com.tech.filemanager.R.id.sleep_digit_1, com.tech.filemanager.R.id.sleep_digit_3,
                com.tech.filemanager.R.id.sleep_digit_0);
        assertEquals("01", ((TextView) dialog.findViewById(com.tech.filemanager.R.id.sleep_minutes)).getText().toString());
        assertEquals("30", ((TextView) dialog.findViewById(com.tech.filemanager.R.id.sleep_seconds)).getText().toString());
        type(dialog, com.tech.filemanager.R.id.sleep_clear, com.tech.filemanager.R.id.sleep_digit_1,
                com.tech.filemanager.R.id.sleep_digit_5, com.tech.filemanager.R.id.sleep_backspace,
                com.tech.filemanager.R.id.sleep_digit_0);
        // After the clear, digits 1 and 5 are typed, the backspace drops the 5, and 0 is added,
        // leaving 10 seconds, which is read back as 10000 ms.
        assertEquals(10000, activity.getTimeMillis());
        dialog.findViewById(com.tech.filemanager.R.id.sleep_start).performClick();
        assertFalse(dialog.isShowing());

        // Eight seconds pass, which is still short of the 10-second timer, so playback goes on.
        shadowOf(Looper.getMainLooper()).idleFor(8, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        assertTrue(activity.videoPlayer.isPlaying());
        // Set again, to 20 s: the new time replaces the old one.
        activity.timerLayout.performClick();
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, com.tech.filemanager.R.id.sleep_digit_2, com.tech.filemanager.R.id.sleep_digit_0);
        dialog.findViewById(com.tech.filemanager.R.id.sleep_start).performClick();
        // The first timer, set 8 s earlier, would have run out 2 s into this wait; the activity is
        // still not finishing, which shows the new 20 s timer replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(18, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        // Three more seconds make 21 s since the second start, past 20 s, so the timer finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        // Taking the activity through pause, stop and destroy must also stop the player.
        controller.pause().stop().destroy();
        assertFalse(activity.videoPlayer.isPlaying());
    }

    @Test
    public void aSubtitleBesideTheVideoShowsAtItsTimesAndIsKeptForThatVideo() throws IOException {
        // The subtitle is named after the video, "a", plus a language tag, and sits in the same
        // folder, which is where the subtitle dialog finds it.
        File srt = new File(first.getParentFile(), "a.en.srt");
        try (FileOutputStream out = new FileOutputStream(srt)) {
            out.write("1\n00:00:02,000 --> 00:00:04,000\nHello\n".getBytes("UTF-8"));
        }
        open(first);
        ZoomablePlayerScreenActivity2.showSubtitleSetting(activity);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.tech.filemanager.R.id.rv_recentque);
        // Only the one matching .srt file is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        // Time is advanced 200 ms so delayed work after the tap, such as closing the dialog, can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        // The chosen subtitle's absolute path is saved under the video's file name, which is how
        // reopening the video finds it again.
        assertEquals(srt.getAbsolutePath(), MyApplication.getSubTitle(activity, "a.mp4"));
        activity.videoPlayer.seekTo(3000);
        assertEquals("Hello", activity.videoPlayer.captionsView.getText().toString());

        // Opened again, the video brings its subtitle back.
        controller.pause().stop().destroy();
        open(first);
        // Index 0 is the restored subtitle's position in the list of found subtitles.
        assertEquals(0, activity.subtitleIndex);
        activity.videoPlayer.seekTo(2500);
        assertEquals("Hello", activity.videoPlayer.captionsView.getText().toString());
    }

    @Test
    public void theChosenAudioTrackIsKeptForThatVideo() {
        open(first);
        // MediaPlayer under Robolectric reports no tracks; these stand for what it would list.
        activity.audioLanguages.addAll(Arrays.asList("eng", "fra"));
        activity.audioTrackIds.addAll(Arrays.asList(1, 2));
        activity.findViewById(com.tech.filemanager.R.id.player_option_audio).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.tech.filemanager.R.id.rv_recentque);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the second language, whose track id is 2.
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        // The stored value is the list position 1, not the track id 2.
        assertEquals(1, MyApplication.getLanguage(activity, "a.mp4"));
        assertEquals(1, activity.videoPlayer.selectedAudioIndex);
    }

    @Test
    public void thePlaylistDialogListsTheVideosPlayedNewestFirstAndPlaysTheTappedOne() {
        open(first);
        activity.videoPlayer.nextButton.performClick();
        idle();
        activity.findViewById(com.tech.filemanager.R.id.player_option_playlist).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(com.tech.filemanager.R.id.rv_recentque);
        // After a.mp4 was played and then b.mp4, both played videos are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        // The newest video played is listed first, so b.mp4 is at row 0.
        assertEquals("b.mp4", ((TextView) row(list, 0).findViewById(com.tech.filemanager.R.id.tv_foldername)).getText().toString());
        row(list, 1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertFalse(dialog.isShowing());
        assertEquals(first.getPath(), activity.currentPath);
        assertEquals("a.mp4", activity.videoPlayer.getToolbar().getTitle().toString());
        assertEquals(60000, activity.videoPlayer.getDuration());
        // The static playlist reorders to play order: b.mp4 first, then a.mp4 played last, which
        // puts the current video at index 1.
        assertEquals(Arrays.asList(second.getPath(), first.getPath()), ZoomablePlayerScreenActivity2.playlist);
        assertEquals(1, activity.currentIndex);
    }

    @Test
    public void afterASwipeInThePlaylistATapPlaysTheEntryTapped() {
        open(first);
        activity.videoPlayer.nextButton.performClick();
        idle();
        activity.findViewById(com.tech.filemanager.R.id.player_option_playlist).performClick();
        idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(com.tech.filemanager.R.id.rv_recentque);
        // This lays out the list so the view holder passed to onSwiped below exists.
        row(list, 0);
        // The adapter doubles as the SwipeConfig, and a START swipe on row 0 removes b.mp4 from
        // both the list and the playlist.
        new SwipeCallback((SwipeConfig) list.getAdapter()).onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        // The list is laid out again after the removal, so row 0 is now a.mp4.
        row(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        assertEquals(first.getPath(), activity.currentPath);
        // Only a.mp4 remains, so the swipe removed exactly the swiped entry and the tap played the
        // right one.
        assertEquals(Arrays.asList(first.getPath()), ZoomablePlayerScreenActivity2.playlist);
    }

    @Test
    public void moreOptionsOpenTheSubtitleSearchForTheVideo() {
        open(first);
        activity.findViewById(com.tech.filemanager.R.id.player_option_more).performClick();
        idle();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(com.tech.filemanager.R.id.tv_subtitle).performClick();
        assertFalse(more.isShowing());
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadSubtitlesActivity.class.getName(), search.getComponent().getClassName());
        // The search name is the file name without its extension.
        assertEquals("a", search.getStringExtra(DownloadSubtitlesActivity.EXTRA_NAME));
        SubtitleQuery query = (SubtitleQuery) search.getSerializableExtra(DownloadSubtitlesActivity.EXTRA_QUERY);
        assertEquals("a", query.title);
        // The query carries the full path of the video as well as its title.
        assertEquals(first.getPath(), query.path);
    }
}
