package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;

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
 * The measurement service's tasks on its worker: a consent update is stored, and its change hook
 * (a denied analytics storage forgets the app instance id) runs only on a real change.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceTasksTest {
    MeasurementManager manager;
    BatchConfig service;

    @Before
    public void setUp() {
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
        FlagBase.flagsInstance = null;
        DelayedPoster.handler = null;
        manager = MeasurementManager.getInstance(RuntimeEnvironment.getApplication(),
                new InitOptions(0L, 0L, true, "1:1234567890:android:filemanager", null, null, null, null), null);
        service = new BatchConfig(manager);
    }

    @After
    public void tearDown() {
        manager.getTaskScheduler().worker.shutdownNow();
        // Its worker is gone: the next app start makes a new client.
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
    }

    static ConfigResult app(String consent) {
        return new ConfigResult("com.example", "1:123:android:abc", "1.0", 1L, "manual_install", 42004L, 0L, null,
                false, false, null, 0L, 0L, 0, true, false, null, null, 0L, Collections.<String>emptyList(), null, consent);
    }

    void runOnWorker(Runnable task) throws Exception {
        manager.getTaskScheduler().worker.submit(task).get();
    }

    @Test
    public void consentUpdateStoresAndReportsOnlyARealChange() throws Exception {
        MeasurementService measurementService = new MeasurementService(service);
        String first = service.getAppInstanceId(app("G1--"));

        runOnWorker(new ConsentUpdateTask(measurementService, app("G1-0")));
        assertEquals("G1-0", service.getSettings("com.example").serialize());
        String second = service.getAppInstanceId(app("G1-0"));
        assertNotEquals(first, second);

        // The same consent again is no change: the id made since stays.
        runOnWorker(new ConsentUpdateTask(measurementService, app("G1-0")));
        assertEquals(second, service.getAppInstanceId(app("G1-0")));
    }
}
