/*
 * Tests the HTTP fetch task and the counted one-time initialization of the service components.
 * Each test gets a newly built manager, and the fetch tests run a local HttpServer. The Outcome
 * callback records what the fetch hands it and whether it ran on the manager's worker, then
 * releases a latch that the test waits on. The last test counts constructions and initializations
 * on a BatchConfig and shows that a component refuses use before initialize, refuses a second
 * initialize, and refuses non-HTTP URLs.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.FlagBase;
import app.config.InitOptions;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The measurement service side's pieces that run on the tree's client: the HTTP fetch handing its
 * outcome to its callback on the worker, and the service components' one-time initialization.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceComponentsTest {
    Application app;
    MeasurementManager manager;
    /**
     * Stays null unless a fetch test starts a server; tearDown stops it only when it is set.
     */
    HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
        FlagBase.flagsInstance = null;
        DelayedPoster.handler = null;
        manager = MeasurementManager.getInstance(app,
                new InitOptions(0L, 0L, true, "1:1234567890:android:filemanager", null, null, null, null), null);
    }

    @After
    public void tearDown() {
        manager.getTaskScheduler().worker.shutdownNow();
        // Its worker is gone: the next app start makes a new client.
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Every field is set before the latch is released, so a test that returns from await sees the
     * complete outcome.
     */
    static final class Outcome implements HttpResponseCallback {
        final CountDownLatch done = new CountDownLatch(1);
        String label;
        int status;
        Throwable error;
        byte[] body;
        boolean onWorker;
        MeasurementManager manager;

        @Override
        public void onResponse(String path, int status, Throwable error, byte[] body, java.util.Map<String, java.util.List<String>> headers) {
            this.label = path;
            this.status = status;
            this.error = error;
            this.body = body;
            try {
                // checkThread throws IllegalStateException when called off the worker, which is
                // how onWorker becomes false.
                manager.getTaskScheduler().checkThread();
                onWorker = true;
            } catch (IllegalStateException e) {
                onWorker = false;
            }
            done.countDown();
        }
    }

    /**
     * The component is initialized before it is handed out: the uninitialized-network test shows
     * that a fetch on an uninitialized component throws.
     */
    HttpConnectionFactory network() {
        HttpConnectionFactory network = new HttpConnectionFactory(manager);
        network.initializeIfNeeded();
        return network;
    }

    @Test
    public void fetchHandsStatusAndBodyToItsCallbackOnTheWorker() throws Exception {
        // Port 0 lets the system choose a free port, which is read back from the server's address
        // when the URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            byte[] reply = "{\"ok\":1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Outcome outcome = new Outcome();
        outcome.manager = manager;
        URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/config");
        // run is called on the test thread, but the callback is delivered on the worker, so the
        // test has to wait on the latch.
        new HttpFetchTask(network(), "app.id", url, outcome).run();
        assertTrue(outcome.done.await(60, TimeUnit.SECONDS));
        assertEquals("app.id", outcome.label);
        assertEquals(200, outcome.status);
        assertNull(outcome.error);
        assertArrayEquals("{\"ok\":1}".getBytes(StandardCharsets.UTF_8), outcome.body);
        assertTrue(outcome.onWorker);
    }

    @Test
    public void failedFetchHandsTheErrorAndNoBody() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        Outcome outcome = new Outcome();
        outcome.manager = manager;
        new HttpFetchTask(network(), "app.id", new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/missing"), outcome).run();
        assertTrue(outcome.done.await(60, TimeUnit.SECONDS));
        assertEquals(404, outcome.status);
        // A non-2xx status still reaches the callback as the status, together with an IOException
        // and a null body.
        assertTrue(outcome.error instanceof IOException);
        assertNull(outcome.body);
    }

    @Test
    public void fetchOnAnUninitializedNetworkComponentFails() throws Exception {
        try {
            // Without initializeIfNeeded, run throws IllegalStateException on the calling thread
            // before any callback.
            new HttpFetchTask(new HttpConnectionFactory(manager), "app.id", new URL("http://127.0.0.1:1/"), new Outcome()).run();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void serviceComponentsCountConstructionAndInitializeOnce() throws Exception {
        BatchConfig service = new BatchConfig(manager);
        HttpConnector connector = new HttpConnector(service);
        new DisabledSessionCheck(service);
        // Each component built on the service adds one to constructedCount. Initialization is
        // counted separately and has not happened yet.
        assertEquals(2, service.constructedCount);
        assertEquals(0, service.initializedCount);
        try {
            // Using the connector before initialize throws IllegalStateException.
            connector.isNetworkConnected();
            fail();
        } catch (IllegalStateException expected) {
        }
        connector.initialize();
        assertEquals(1, service.initializedCount);
        try {
            // A second initialize also throws, and the count stays at 1.
            connector.initialize();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals(1, service.initializedCount);
        try {
            // A file URL is refused with IOException. An HTTP URL returns a connection with
            // redirect following switched off.
            connector.openConnection(new URL("file:///tmp/x"));
            fail();
        } catch (IOException expected) {
        }
        assertFalse(connector.openConnection(new URL("http://127.0.0.1:1/")).getInstanceFollowRedirects());
    }
}
