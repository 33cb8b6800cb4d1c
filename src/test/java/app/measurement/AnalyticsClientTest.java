/*
 * Starts the in-tree measurement client through MeasurementManager.getInstance and
 * FirebaseAnalytics.getInstance under Robolectric. It then checks what lands in the client's local
 * SQLite store, what waits in its queuedTasks list, and what a bound AppMeasurementService
 * receives. Work runs on the task scheduler's worker executor, so each step that records data or
 * asks for it is followed by drainWorker before any assertion. The static singletons are cleared
 * in setUp and tearDown, so each test builds its own client. Binding goes through Robolectric's
 * shadow application, which hands the service's onBind binder to the client's bind for the START
 * intent.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.measurement.AppMeasurementService;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.BundleResultHolder;
import app.config.FlagBase;
import app.config.InitOptions;
import measurement.AppMeasurementImpl;

/**
 * The analytics client of the tree, brought up as the app does (FirebaseAnalytics.getInstance),
 * recording into its local database while no measurement service is bound, and handing the
 * records to a stand-in service once it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsClientTest {
    /**
     * The component class that the bind intent and the ComponentName are matched against.
     */
    static final String SERVICE = "com.google.android.gms.measurement.AppMeasurementService";
    Application app;
    MeasurementManager manager;

    @Before
    public void setUp() throws InterruptedException {
        app = RuntimeEnvironment.getApplication();
        // The client started with the app is retired first, then the flag singleton and the poster
        // handler are cleared, so the next getInstance builds all three afresh.
        retireStartedClient();
        FlagBase.flagsInstance = null;
        DelayedPoster.handler = null;
    }

    @After
    public void tearDown() {
        // manager is still null when a test failed before starting a client.
        if (manager != null) {
            manager.getTaskScheduler().worker.shutdownNow();
        }
        // Its worker is gone: the next app start makes a new client.
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
    }

    /**
     * Stops the client that the app's start made before a test could grant it the network, so
     * that it records nothing beside the client the test makes.
     */
    public static void retireStartedClient() throws InterruptedException {
        MeasurementManager started = MeasurementManager.instance;
        if (started != null) {
            // Unregistering the lifecycle callbacks stops the old client from reacting to activity
            // events in this test.
            started.getAppLifecycle().unregisterLifecycleCallbacks();
            started.getTaskScheduler().worker.shutdownNow();
            // Waits up to 60 seconds, so no task from the old client can still write to the shared
            // database once the test begins.
            started.getTaskScheduler().worker.awaitTermination(60, TimeUnit.SECONDS);
        }
        MeasurementManager.instance = null;
        FirebaseAnalytics.instance = null;
    }

    /** Runs the client's worker until nothing more is queued there. */
    void drainWorker() throws InterruptedException {
        // A latch task runs only after everything queued before it. Tasks those tasks queue may
        // still be waiting, so the loop repeats until the worker's queue is empty.
        do {
            CountDownLatch latch = new CountDownLatch(1);
            manager.getTaskScheduler().execute(latch::countDown);
            // The 60-second limit makes a stuck worker fail the test instead of hanging it.
            assertTrue("worker idle", latch.await(60, TimeUnit.SECONDS));
        } while (!manager.getTaskScheduler().worker.getQueue().isEmpty());
    }

    /** The app (whose manifest declares the in-app measurement receiver and service) may use the network. */
    void grantNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    MeasurementManager startWithAppId() throws InterruptedException {
        manager = MeasurementManager.getInstance(app,
                new InitOptions(0L, 0L, true, "1:1234567890:android:filemanager", null, null, null, null), null);
        // FirebaseAnalytics.getInstance reuses the manager just created rather than building a
        // second one.
        assertSame(manager, FirebaseAnalytics.getInstance(app).manager);
        drainWorker();
        return manager;
    }

    void recordEventAndUserProperty(String eventName) throws InterruptedException {
        Bundle params = new Bundle();
        params.putString("file_type", "jpg");
        // Both records carry origin "app" and the manager clock's current wall time. The event's
        // only parameter is file_type "jpg".
        manager.getAppLifecycle().handleScreenEvent("app", eventName, params, false, true, manager.clock.wallTimeMillis());
        manager.getAppLifecycle().setUserPropertyWithValidation("app", "favorite_view", "grid", false, manager.clock.wallTimeMillis());
        drainWorker();
    }

    /** The rows of the client's local database as "type:name", read with the records' creators. */
    List<String> storedRecords() {
        List<String> records = new ArrayList<>();
        File file = app.getDatabasePath("google_app_measurement_local.db");
        // Before the client has written anything the database file may not exist, and then the
        // list is empty.
        if (!file.exists()) {
            return records;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT type, entry FROM messages ORDER BY rowid", null)) {
            while (cursor.moveToNext()) {
                int type = cursor.getInt(0);
                byte[] entry = cursor.getBlob(1);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(entry, 0, entry.length);
                // unmarshall leaves the read position at the end of the data, so it is reset
                // before a creator reads the parcel.
                parcel.setDataPosition(0);
                // Type 0 rows are events and type 1 rows are user properties. Any other type, such
                // as the launch marker 3, is listed with an empty name, for example "3:".
                String name = type == 0 ? AppEvent2.CREATOR.createFromParcel(parcel).name
                        : type == 1 ? UserProperty.CREATOR.createFromParcel(parcel).name : "";
                parcel.recycle();
                records.add(type + ":" + name);
            }
        } finally {
            db.close();
        }
        return records;
    }

    static List<String> names(List<AppEvent2> events) {
        List<String> names = new ArrayList<>();
        for (AppEvent2 event : events) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void firebaseAnalyticsAtAppStartBringsUpTheTreesClient() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(app);
        manager = analytics.manager;

        assertSame(MeasurementManager.instance, manager);
        assertSame(analytics, FirebaseAnalytics.getInstance(app));
        drainWorker();
        // initialized is set on the worker, so it is only checked after draining.
        assertTrue("initialized on the worker", manager.initialized);
        assertTrue(manager.getConfigManager() instanceof AppMeasurementImpl);
        // Started without InitOptions, the client reports the package name as its app id.
        assertEquals(app.getPackageName(), manager.getAppSettings().getAppId());
        assertNotNull(manager.getLocalDatabase());
    }

    @Test
    public void recordsAreKeptLocallyWhileNoServiceIsBound() throws Exception {
        grantNetwork();
        startWithAppId();

        recordEventAndUserProperty("file_opened");

        // The app-launch marker, the session the launch started ("_sid", "_sno", "_s"), then the
        // app's event and user property.
        assertEquals(Arrays.asList("3:", "1:_sid", "1:_sno", "0:_s", "0:file_opened", "1:favorite_view"), storedRecords());
        AppMeasurementImpl client = manager.getConfigManager();
        // No service was registered for the bind intent in this test, so the client stays unbound.
        assertNull("not bound", client.service);
        // The launch report and one upload per record wait for the service.
        assertEquals(6, client.queuedTasks.size());
    }

    @Test
    public void boundServiceGetsTheStoredRecordsAndTheClientQueuesAgainAfterDisconnect() throws Exception {
        grantNetwork();
        AppMeasurementService standIn = Robolectric.buildService(AppMeasurementService.class).create().get();
        ComponentName name = new ComponentName(app, SERVICE);
        // Any bind to this component through the START intent now receives the binder of the
        // service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.measurement.START").setComponent(name), name, standIn.onBind(null));
        startWithAppId();
        recordEventAndUserProperty("file_opened");
        // The bind callback has not run yet, so nothing has reached the service so far.
        assertEquals(0, standIn.events.size());

        // The bind the client started runs its callback on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The connection callback runs on the main looper and may post work to the worker, hence
        // the drain after idling.
        drainWorker();

        AppMeasurementImpl client = manager.getConfigManager();
        assertNotNull("bound", client.service);
        assertEquals(0, client.queuedTasks.size());
        // The service received the launch session event "_s" and then the app's own event.
        assertEquals(Arrays.asList("_s", "file_opened"), names(standIn.events));
        assertEquals("jpg", standIn.events.get(1).params.copyBundle().getString("file_type"));
        // Index 2 follows the two session properties "_sid" and "_sno", matching the stored order
        // in recordsAreKeptLocallyWhileNoServiceIsBound.
        assertEquals("favorite_view", standIn.userProperties.get(2).name);
        assertEquals("grid", standIn.userProperties.get(2).getValue());
        assertEquals("startSync", standIn.calls.get(0));
        // Records handed to the service are deleted from the local store.
        assertEquals("handed over and removed", new ArrayList<String>(), storedRecords());

        List<ServiceConnection> connections = shadowOf(app).getBoundServiceConnections();
        // The last registered connection is taken as the client's. Calling onServiceDisconnected
        // there makes the service disappear as it would at runtime.
        connections.get(connections.size() - 1).onServiceDisconnected(name);
        drainWorker();
        assertNull("unbound", client.service);

        recordEventAndUserProperty("folder_opened");
        // Unbound again, the client queues one task per new record: one for the event and one for
        // the user property.
        assertEquals(2, client.queuedTasks.size());
        assertEquals(Arrays.asList("0:folder_opened", "1:favorite_view"), storedRecords());
        // The service still holds only the two events from before the disconnect.
        assertEquals(2, standIn.events.size());
    }

    @Test
    public void invalidPublicEventNameIsReportedAsAnErrorInsteadOfStored() throws Exception {
        grantNetwork();
        startWithAppId();

        // Both names are expected to fail validation. The assertions below find an "_err" event
        // stored for each instead.
        manager.getAppLifecycle().handleScreenEvent("app", "firebase_opened", new Bundle(), false, true, manager.clock.wallTimeMillis());
        manager.getAppLifecycle().handleScreenEvent("app", "1st_open", new Bundle(), false, true, manager.clock.wallTimeMillis());
        drainWorker();

        List<String> records = storedRecords();
        assertTrue(records.toString(), !records.contains("0:firebase_opened") && !records.contains("0:1st_open"));
        assertEquals(Arrays.asList("0:_err", "0:_err"), records.subList(records.size() - 2, records.size()));
        // The service was found missing once, and that is remembered.
        assertEquals(false, app.getSharedPreferences("com.google.android.gms.measurement.prefs", 0).getBoolean("use_service", true));
    }

    @Test
    public void oversizedRecordsSkipTheDatabaseAndTheQueueStopsAtItsCap() throws Exception {
        grantNetwork();
        startWithAppId();
        AppMeasurementImpl client = manager.getConfigManager();
        int rows = storedRecords().size();
        int queued = client.queuedTasks.size();
        StringBuilder huge = new StringBuilder();
        // A 140,000-character value, expected to be too large for a database row.
        for (int i = 0; i < 140000; i++) {
            huge.append('x');
        }
        ConditionalEvent tooLong = new ConditionalEvent(app.getPackageName(), "app",
                new UserProperty("tier", 1L, huge.toString(), "app"), 1L, false, null, null, 0L, null, 0L, null);

        // The call is made on the worker, the thread where the client's own work runs.
        manager.getTaskScheduler().execute(() -> client.sendConditionalUserProperty(tooLong));
        drainWorker();
        assertEquals("not stored", rows, storedRecords().size());
        // The oversized record still adds exactly one task to the queue.
        assertEquals("sent directly once bound", queued + 1, client.queuedTasks.size());

        manager.getTaskScheduler().execute(() -> {
            // 1100 no-op tasks arrive on top of whatever was queued, yet the queue ends at exactly
            // 1000, so extra tasks beyond the cap are not kept.
            for (int i = 0; i < 1100; i++) {
                client.runOrQueue(() -> { });
            }
        });
        drainWorker();
        assertEquals(1000, client.queuedTasks.size());
    }

    @Test
    public void localStoreDropsItsOldestRowsWhenFull() throws Exception {
        grantNetwork();
        startWithAppId();
        File file = app.getDatabasePath("google_app_measurement_local.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // One transaction keeps the many inserts fast. The rows are type 3 with an empty entry,
        // added after the startup rows, so those remain the oldest.
        db.beginTransaction();
        try {
            android.database.sqlite.SQLiteStatement insert = db.compileStatement("INSERT INTO messages (type, entry) VALUES (3, x'')");
            // Starts from the current row count so the table ends at exactly MAX_ROWS.
            for (long rows = android.database.DatabaseUtils.queryNumEntries(db, "messages"); rows < LocalDatabase.MAX_ROWS; rows++) {
                insert.executeInsert();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }

        manager.getAppLifecycle().setUserPropertyWithValidation("app", "favorite_view", "list", false, manager.clock.wallTimeMillis());
        drainWorker();

        List<String> records = storedRecords();
        // Adding one more row to a full store leaves the count at MAX_ROWS.
        assertEquals(LocalDatabase.MAX_ROWS, records.size());
        assertEquals("the newest row is kept", "1:favorite_view", records.get(records.size() - 1));
        // Before the insert, row 0 was the launch marker "3:". After it, "1:_sid" is first, so
        // exactly the oldest row was removed.
        assertEquals("the oldest row (the launch marker) gave way", "1:_sid", records.get(0));
    }

    /** A dynamite service task run on the client's worker; its answer as the caller receives it. */
    Bundle answerOf(java.util.function.Function<BundleResultHolder, Runnable> task) throws InterruptedException {
        // The task answers through this holder. resultSet shows whether an answer came, and
        // awaitBundle(0L) returns it without waiting because the drain has already finished.
        BundleResultHolder receiver = new BundleResultHolder();
        manager.getTaskScheduler().execute(task.apply(receiver));
        drainWorker();
        assertTrue("answered", receiver.resultSet);
        return receiver.awaitBundle(0L);
    }

    @Test
    public void userPropertiesAreFetchedFromTheBoundService() throws Exception {
        grantNetwork();
        AppMeasurementService standIn = Robolectric.buildService(AppMeasurementService.class).create().get();
        ComponentName name = new ComponentName(app, SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.measurement.START").setComponent(name), name, standIn.onBind(null));
        startWithAppId();
        recordEventAndUserProperty("file_opened");
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        java.util.concurrent.atomic.AtomicReference<List<UserProperty>> result = new java.util.concurrent.atomic.AtomicReference<>();
        // ConnectionRunnable fills result with the user properties the bound service returns for
        // origin "app".
        manager.getTaskScheduler().execute(new ConnectionRunnable(manager.getAppLifecycle(), result, "app", "favorite_view", false));
        drainWorker();
        List<String> names = new ArrayList<>();
        for (UserProperty property : result.get()) {
            names.add(property.name);
        }
        assertTrue(names.toString(), names.contains("favorite_view"));
    }

    @Test
    public void dynamiteServiceTasksAnswerTheCallerFromTheBoundService() throws Exception {
        grantNetwork();
        AppMeasurementService standIn = Robolectric.buildService(AppMeasurementService.class).create().get();
        ComponentName name = new ComponentName(app, SERVICE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.measurement.START").setComponent(name), name, standIn.onBind(null));
        startWithAppId();
        recordEventAndUserProperty("file_opened");
        shadowOf(Looper.getMainLooper()).idle();
        drainWorker();
        Bundle params = new Bundle();
        params.putString("tier", "gold");
        // The assertions below read these values back: 7 as triggered_timestamp, 3 as value,
        // "purchase" as the trigger event, the "tier" parameter, and 120 as time_to_live.
        standIn.conditionalProperties.add(new ConditionalEvent(app.getPackageName(), "app",
                new UserProperty("plan", 7L, 3L, "app"), 5L, true, "purchase", null, 60L,
                new AppEvent2("upgraded", new BundleWrapper(params), "app", 0L), 120L, null));
        // The dynamite service wraps the same manager, so each task goes through the bound client.
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService(manager);

        assertEquals(AppMeasurementService.APP_INSTANCE_ID,
                answerOf(r -> new ResetTask(service, r)).getString(ClientInfo.RESULT_KEY));
        assertEquals("1:1234567890:android:filemanager",
                answerOf(r -> new ServiceListenerTask(service, r)).getString(ClientInfo.RESULT_KEY));
        // The answer maps each property name to its value, here favorite_view to "grid" as
        // recorded earlier.
        assertEquals("grid", answerOf(r -> new ConditionalPropertyTask(service, r, "app", "favorite", false)).getString("favorite_view"));

        ArrayList<Bundle> conditional = answerOf(r -> new DynamiteServiceTask(service, r, app.getPackageName(), "app"))
                .getParcelableArrayList(ClientInfo.RESULT_KEY);
        assertEquals(1, conditional.size());
        Bundle plan = conditional.get(0);
        // Read back under the keys a conditional property is set with.
        assertEquals(app.getPackageName(), plan.getString("app_id"));
        assertEquals("plan", plan.getString("name"));
        assertEquals(3L, plan.getLong("value"));
        assertEquals(7L, plan.getLong("triggered_timestamp"));
        assertEquals("purchase", plan.getString("trigger_event_name"));
        assertEquals("gold", plan.getBundle("triggered_event_params").getString("tier"));
        assertNull("no timed-out event", plan.getString("timed_out_event_name"));
        assertEquals(120L, plan.getLong("time_to_live"));
    }

    @Test
    public void bundleTaskAnswersEmptyBytesWithoutPlayServicesAndQueuesNothing() throws Exception {
        grantNetwork();
        startWithAppId();
        AppMeasurementImpl client = manager.getConfigManager();
        int queued = client.queuedTasks.size();
        AppEvent2 event = new AppEvent2("file_opened", new BundleWrapper(new Bundle()), "app", 1L);

        // No Play Services are available under Robolectric, so the task answers at once with an
        // empty byte array.
        Bundle answer = answerOf(r -> new BundleTask(new AppMeasurementDynamiteService(manager), r, event, app.getPackageName()));

        assertEquals(0, answer.getByteArray(ClientInfo.RESULT_KEY).length);
        // The queue size is unchanged, so nothing was left waiting for a service.
        assertEquals(queued, client.queuedTasks.size());
    }

    @Test
    public void queuedTaskRunWithoutAServiceStillAnswersTheCaller() throws Exception {
        grantNetwork();
        startWithAppId();
        AppMeasurementImpl client = manager.getConfigManager();
        BundleResultHolder receiver = new BundleResultHolder();
        // No service is bound, so the client queues the task instead of running it, and the
        // receiver stays unanswered.
        manager.getTaskScheduler().execute(new ResetTask(new AppMeasurementDynamiteService(manager), receiver));
        drainWorker();
        assertTrue("waits for the service", !receiver.resultSet);

        // Run from the queue with no service bound, the task still answers the caller (with null).
        manager.getTaskScheduler().execute(client::flushQueuedTasks);
        drainWorker();
        assertTrue(receiver.resultSet);
        // The answer bundle exists but holds no value under RESULT_KEY.
        assertNull(receiver.awaitBundle(0L).getString(ClientInfo.RESULT_KEY));
    }
}
