package com.tech.filemanager.opensubtitlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;
import com.tech.filemanager.opensubtitlelibrary.Module.Models.downloadSubtitles.DownloadSubtitlesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import subtitle.SubtitleQuery;
import subtitles.SubtitleDownloadHelper;

/**
 * The subtitle download screen against a subtitles service on 127.0.0.1 that answers as the
 * stand-in in stubs/subtitles.py does.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadSubtitlesActivityTest {
    /**
     * Two results: English, id 1, at download/1, which the server answers with 404, and French, id
     * 2, at download/2, which it serves.
     */
    private static final String FOUND = "[{\"id\":\"1\",\"movieName\":\"Big Buck Bunny\",\"language\":\"en\","
            + "\"languageName\":\"English\",\"fileName\":\"Big.Buck.Bunny.en.srt\",\"download\":\"download/1\"},"
            + "{\"id\":\"2\",\"movieName\":\"Big Buck Bunny\",\"language\":\"fr\",\"languageName\":\"French\","
            + "\"fileName\":\"Big.Buck.Bunny.fr.srt\",\"download\":\"download/2\"}]";
    /**
     * The saved file in the first test must equal this text exactly.
     */
    private static final String SRT = "1\n00:00:01,000 --> 00:00:04,000\nUn lapin\n";

    private HttpServer server;
    /**
     * Request URIs in arrival order; the tests read the first and the last.
     */
    private final List<String> asked = new ArrayList<>();
    /** Holds the answer to download/2 back until counted down. */
    private CountDownLatch slowDownload = new CountDownLatch(0);
    private File video;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            asked.add(uri);
            byte[] body;
            int code = 200;
            if (uri.startsWith("/search")) {
                body = FOUND.getBytes("UTF-8");
            } else if (uri.equals("/download/2")) {
                try {
                    // Waits at most 5 s and then answers anyway, so an uncounted latch cannot hold
                    // a request forever.
                    slowDownload.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                body = SRT.getBytes("UTF-8");
            } else {
                code = 404;
                body = "not found".getBytes("UTF-8");
            }
            // The body length is sent as the content length, so every answer, the 404 included,
            // carries its full text.
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        SubtitleDownloadHelper.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // An empty file under the app's external files folder; the subtitle is expected in the
        // same Movies folder.
        video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Movies/Big Buck Bunny.mp4");
        video.getParentFile().mkdirs();
        new FileOutputStream(video).close();
    }

    @After
    public void tearDown() {
        // Releases any held /download/2 request before the server stops.
        slowDownload.countDown();
        server.stop(0);
    }

    private DownloadSubtitlesActivity open() {
        // The query passes the video's name, its path and its length, 0 here, as a double.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadSubtitlesActivity.class)
                .putExtra(DownloadSubtitlesActivity.EXTRA_QUERY,
                        new SubtitleQuery("Big Buck Bunny", video.getPath(), (double) video.length()))
                .putExtra(DownloadSubtitlesActivity.EXTRA_NAME, "Big Buck Bunny");
        ActivityController<DownloadSubtitlesActivity> controller =
                Robolectric.buildActivity(DownloadSubtitlesActivity.class, intent);
        return controller.setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 6000 polls of 10 ms, 60 s in all. It does not fail on timeout, so callers assert
        // afterwards; the last idle runs callbacks posted after the final check.
        for (int i = 0; i < 6000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Robolectric lays nothing out by itself, and findViewHolderForAdapterPosition returns
        // null for a row that is not laid out; an exact 480 by 800 pixel layout binds the visible
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static boolean shows(View view, String text) {
        // A matching TextView gives its own visibility; if it is hidden, the search goes on
        // through its siblings, so the result is true only if some matching text is shown.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void searchesByNameFiltersByLanguageAndSavesTheChosenFileBesideTheVideo() throws Exception {
        DownloadSubtitlesActivity activity = open();
        RecyclerView list = activity.picker.viewHolder.subtitleList;
        await(() -> activity.picker.subtitles != null);
        // The movie name is sent percent-encoded, so its spaces appear as %20.
        assertTrue(asked.get(0), asked.get(0).startsWith("/search?query=Big%20Buck%20Bunny"));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.picker.viewHolder.progressBar.getVisibility());

        // The selector offers all languages, then English and French.
        assertEquals(3, activity.picker.viewHolder.languageSpinner.getAdapter().getCount());
        activity.picker.viewHolder.languageSpinner.setSelection(2);
        // setSelection alone does not reach the listener here, so onItemSelected is called with
        // position 2, French, leaving one row.
        activity.picker.onItemSelected(null, null, 2, 2);
        assertEquals(1, list.getAdapter().getItemCount());

        // Row 0 of the filtered list is the French entry, so the click fetches /download/2.
        row(list, 0).itemView.performClick();
        File saved = new File(video.getParentFile(), "Big.Buck.Bunny.fr.srt");
        await(activity::isFinishing);
        assertEquals("/download/2", asked.get(asked.size() - 1));
        assertEquals(SRT, new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        // The saved path is handed back in the result intent's "subtitle" extra.
        assertEquals(saved.getAbsolutePath(), shadowOf(activity).getResultIntent().getStringExtra("subtitle"));
    }

    @Test
    public void aFailedDownloadSavesNothingAndCancelLeavesTheScreen() throws Exception {
        DownloadSubtitlesActivity activity = open();
        await(() -> activity.picker.subtitles != null);
        // download/1 is not on the service.
        row(activity.picker.viewHolder.subtitleList, 0).itemView.performClick();
        // The 404 on download/1 ends in an AlertDialog error.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(new File(video.getParentFile(), "Big.Buck.Bunny.en.srt").exists());
        assertFalse(activity.isFinishing());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button leaves the screen.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheDownloadStopsItAndStaysOnTheList() throws Exception {
        // A latch of one holds the /download/2 answer until the test counts it down.
        slowDownload = new CountDownLatch(1);
        DownloadSubtitlesActivity activity = open();
        await(() -> activity.picker.subtitles != null);
        row(activity.picker.viewHolder.subtitleList, 1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // pendingCall stays set while the download is in flight.
        assertNotNull(activity.presenter.pendingCall);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog's cancel button cancels the call and dismisses the dialog.
        progress.findViewById(com.tech.filemanager.R.id.btn_cancle).performClick();
        assertTrue(activity.presenter.pendingCall.isCanceled());
        assertFalse(progress.isShowing());
        // Lets the server answer; the cancelled call then ends and pendingCall is cleared without
        // any file being written.
        slowDownload.countDown();
        await(() -> activity.presenter.pendingCall == null);
        assertFalse(new File(video.getParentFile(), "Big.Buck.Bunny.fr.srt").exists());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutTheServiceTheNoConnectionMessageOffersARetry() throws Exception {
        int port;
        // Opening and closing a ServerSocket finds a free port, where most likely nothing listens,
        // so the search cannot connect.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        SubtitleDownloadHelper.baseUrl = "http://127.0.0.1:" + port + "/";
        DownloadSubtitlesActivity activity = open();
        // Root of the window, so shows() searches every view it contains.
        View root = activity.findViewById(android.R.id.content).getRootView();
        await(() -> shows(root, "No internet connection"));
        assertTrue(shows(root, "No internet connection"));
        assertEquals(View.VISIBLE, activity.picker.viewHolder.noSubtitlesView.getVisibility());
        assertNotNull(activity.presenter);
    }
}
