/*
 * Checks that a download request saves a file served by a local HTTP server into the app's files
 * folder, reports progress, and then reports exactly one ending. Before each test, serve() starts
 * a fresh server on a free loopback port, and that server has a handler for one archive path only.
 * run() builds and enqueues a request, then pumps the main looper until a listener records an
 * ending. The progress and end lists collect the callbacks for the assertions that follow.
 */
package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import error.DownloadError;
import listener.DownloadListener2;
import listener.DownloadProgressListener;

/** The sticker archive fetch that the image viewers run before opening the editor. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRequestTest {
    /**
     * Filled in serve() so that each byte is its own index cut to 8 bits; a shifted or dropped
     * chunk then fails the byte-for-byte comparison.
     */
    private final byte[] archive = new byte[20000];
    private HttpServer server;
    private String base;
    private File dir;
    private final List<long[]> progress = new ArrayList<>();
    private final List<Object> ends = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        for (int i = 0; i < archive.length; i++) {
            archive[i] = (byte) i;
        }
        // Port 0 lets the system pick any free port, and a backlog of 0 takes the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/app_data/stiker.zip", exchange -> {
            // Sending the real length gives the client a total size, which the last progress
            // report is expected to repeat.
            exchange.sendResponseHeaders(200, archive.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(archive);
            }
        });
        server.start();
        // base ends at the folder so tests can append a file name; any name other than stiker.zip
        // gets the server's 404.
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/app_data/";
        dir = RuntimeEnvironment.getApplication().getFilesDir();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The target file name is always stiker.zip, whatever the url, so the failure tests can check
     * that no such file was left behind.
     */
    private void run(String url) throws InterruptedException {
        DownloadRequest request = new DownloadRequest.Builder(url, dir.getAbsolutePath(), "stiker.zip")
                .setTag("downloadTest").setPriority(DownloadPriority.HIGH).build();
        request.setProgressListener(new DownloadProgressListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
                progress.add(new long[]{downloadedBytes, totalBytes});
            }
        });
        request.enqueue(new DownloadListener2() {
            @Override
            public void onComplete() {
                ends.add("complete");
            }

            @Override
            public void onError(DownloadError error) {
                ends.add(error);
            }
        });
        // Runs up to 6000 rounds of 10 ms, about a minute: the sleep gives the download thread
        // time, and idling the main looper runs callbacks posted there; the loop stops at the
        // first ending.
        for (int i = 0; i < 6000 && ends.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one ending means no timeout and no request that both completed and failed.
        assertEquals(1, ends.size());
    }

    @Test
    public void archiveIsSavedWithProgressThenComplete() throws Exception {
        run(base + "stiker.zip");

        assertEquals("complete", ends.get(0));
        assertArrayEquals(archive, Files.readAllBytes(new File(dir, "stiker.zip").toPath()));
        // Completion must leave no .temp sibling of the target behind.
        assertFalse(new File(dir, "stiker.zip.temp").exists());
        // The final report must read 20000 of 20000 bytes.
        long[] last = progress.get(progress.size() - 1);
        assertEquals(archive.length, last[0]);
        assertEquals(archive.length, last[1]);
    }

    @Test
    public void missingArchiveIsAnErrorAndLeavesNoFile() throws Exception {
        run(base + "gone.zip");

        DownloadError error = (DownloadError) ends.get(0);
        // responseCode carries the HTTP status the server sent.
        assertEquals(404, error.responseCode);
        assertFalse(new File(dir, "stiker.zip").exists());
        // A request that ends with an error status reports no progress.
        assertTrue(progress.isEmpty());
    }

    @Test
    public void unreachableServerIsAnError() throws Exception {
        // With the server stopped nothing listens on the port, so the connection fails, and the
        // expected code is -1 because no HTTP status exists.
        server.stop(0);
        run(base + "stiker.zip");

        DownloadError error = (DownloadError) ends.get(0);
        assertEquals(-1, error.responseCode);
        assertFalse(new File(dir, "stiker.zip").exists());
    }
}
