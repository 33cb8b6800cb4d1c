/*
 * Tests two parts of the subtitle library under Robolectric. The first test serves canned JSON
 * from a local HTTP server and checks that MovieInfoLoader looks a file up by its hash and caches
 * the result. The second checks that AudioChannelsDialog reports a track index. Each test gets a
 * fresh server from setUp, and SubtitleDownloadHelper's base URL is pointed at it before any
 * loader runs. Each loader is driven to completion by the polling helper `load`.
 */
package com.tech.filemanager.opensubtitlelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import subtitles.GetServiceRequest;
import subtitles.SubtitleDownloadHelper;

/**
 * The movie information of the player (found by the file's hash on the subtitles service) and
 * the audio channel chooser of the subtitle library.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieInfoLoaderTest {
    private HttpServer server;
    /**
     * Every request URI the server receives, in arrival order, so tests can check both which
     * request was sent and how many.
     */
    private final List<String> asked = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String uri = exchange.getRequestURI().toString();
            asked.add(uri);
            // Only the hash of the two-word file gets a one-entry match; any other request gets an
            // empty JSON array, which the unknown-file case depends on.
            byte[] body = (uri.endsWith("moviehash=0000000000000016")
                    ? "[{\"id\":\"7\",\"movieName\":\"Sintel\",\"language\":\"en\",\"fileName\":\"Sintel.en.srt\"}]"
                    : "[]").getBytes("UTF-8");
            // The content length is given up front so the client can read the whole body before
            // the stream is closed.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // This is a static field, so it must be set before a loader is built or started, or
        // requests would go to the default address.
        SubtitleDownloadHelper.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // A zero delay closes the server at once, so no socket outlives the test.
        server.stop(0);
    }

    /**
     * Runs a loader once and returns what it delivered in a one-element array; the array holds
     * null if nothing came, or if null was delivered.
     */
    private static GetServiceRequest[] load(MovieInfoLoader loader) throws InterruptedException {
        // One-element arrays let the listener lambda write results that the enclosing method can
        // read.
        GetServiceRequest[] delivered = {null};
        boolean[] done = {false};
        Loader.OnLoadCompleteListener<GetServiceRequest> listener = (l, data) -> {
            delivered[0] = data;
            done[0] = true;
        };
        // The loader id 15 only tags the listener and is not checked.
        loader.registerListener(15, listener);
        loader.startLoading();
        // Waits at most about 60 seconds (6000 rounds of 10 ms). The loop idles the main looper
        // each round so the loader's result, posted from a background thread, gets delivered.
        for (int i = 0; i < 6000 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stopping and unregistering leaves the loader reusable, which the second call on the same
        // loader depends on.
        loader.stopLoading();
        loader.unregisterListener(listener);
        return delivered;
    }

    /**
     * Builds a file whose bytes are the given longs, each written as 8 little-endian bytes, so its
     * size is 8 times the word count; for example, the two words 1 and 2 give 16 bytes.
     */
    private static File video(String name, long... words) throws Exception {
        ByteBuffer bytes = ByteBuffer.allocate(words.length * 8).order(ByteOrder.LITTLE_ENDIAN);
        for (long w : words) {
            bytes.putLong(w);
        }
        // The app cache directory is writable under Robolectric without any permission setup.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.array());
        }
        return file;
    }

    @Test
    public void findsTheMovieByTheFileHashAndKeepsTheAnswer() throws Exception {
        // 16 bytes holding the words 1 and 2: size 16 + head 3 + tail 3 = 0x16.
        MovieInfoLoader loader = new MovieInfoLoader(video("sintel.mp4", 1, 2).getPath(),
                RuntimeEnvironment.getApplication());
        GetServiceRequest info = load(loader)[0];
        // The first recorded URI shows the loader queried by the hash, with no other request sent
        // first.
        assertEquals("/search?moviehash=0000000000000016", asked.get(0));
        assertEquals("Sintel", info.movieName);
        assertEquals("Sintel.en.srt", info.subtitles.get(0).fileName);

        // Started again, the kept answer comes back without a new request.
        assertEquals("Sintel", load(loader)[0].movieName);
        // Two loads of the same loader made only one request in total, so the second answer came
        // from the cache.
        assertEquals(1, asked.size());

        // An unknown file gives nothing, and nothing is kept.
        MovieInfoLoader unknown = new MovieInfoLoader(video("other.mp4", 5).getPath(), RuntimeEnvironment.getApplication());
        // The single 8-byte word 5 hashes to a value the server does not match, so it gets the
        // empty array.
        assertNull(load(unknown)[0]);
        assertNull(unknown.mExtractMovieInfo);
    }

    @Test
    public void audioChannelChoiceReportsTheTrackIndex() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int[] chosen = {-1};
        // The track indices 3 and 5 differ from the list positions 0 and 1 on purpose, so the test
        // can tell which one the callback reports.
        AudioChannelsDialog.create(new ArrayList<>(Arrays.asList(new AudioChannel("English", 3), new AudioChannel("French", 5))),
                0, trackIndex -> chosen[0] = trackIndex).show(host.getSupportFragmentManager(), "audio");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        assertEquals("French", list.getAdapter().getItem(1).toString());
        // Tapping list position 1 (French) must report that channel's track index 5, not the
        // position 1.
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, chosen[0]);
    }
}
