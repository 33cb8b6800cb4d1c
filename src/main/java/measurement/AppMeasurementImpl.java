/*
 * Keeps a connection to a measurement service and routes analytics records to it, falling back to
 * a locally bound service when the remote one is not usable. connectToService picks the path from
 * the cached result of checkServiceAvailable. runOrQueue runs a task at once while `service` is
 * set; otherwise it queues the task and starts connecting, and flushQueuedTasks later runs and
 * clears the queue. uploadPendingEvents drains records from the local database in batches and
 * hands each one to the service, and buildEventParams assembles the ConfigResult that travels with
 * every call. The public methods are guarded by checkOnWorkerThread, and most also by
 * checkInitialized, so the queue, `service` and the connection holder are touched from the worker
 * thread.
 */
package measurement;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Pair;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.parcel.PlayServicesAvailability;
import common.Checks;
import app.parcel.ParcelableBase;
import app.measurement.*;
import app.tracking.ConnectionTracker;
import wrappers.PackageManagerAccess;
import android.os.BadParcelableException;

/**
 * Extends BaseInitializer, which supplies the `manager` used throughout for logger, settings,
 * context, database and preferences, plus the two guard methods that open most methods here.
 */
public final class AppMeasurementImpl extends BaseInitializer {
    /**
     * Holds the elapsed-realtime timestamp that scheduleUploadTimer records; built from the
     * manager's clock.
     */
    public final SessionState2 sessionState;
    /**
     * Tasks waiting for a connection, in insertion order; runOrQueue appends them (capped at 1000)
     * and flushQueuedTasks runs and clears them.
     */
    public final List<Runnable> queuedTasks = new ArrayList();
    /**
     * Armed by scheduleUploadTimer with the idleDisconnectDelay flag value; built as an
     * IdleDisconnectPoster bound to this instance.
     */
    public final DelayedPoster timeoutScheduler;
    /**
     * Armed for 60000 ms each time runOrQueue queues a task, and cancelled by flushQueuedTasks
     * once the queue is drained.
     */
    public final DelayedPoster idleScheduler;
    /**
     * Connection holder used by both connection paths; its `connecting` flag and `connector` are
     * checked and set under the holder's own monitor in connectToService.
     */
    public final ServiceHost serviceConnection;

    /**
     * Cached answer of checkServiceAvailable, null until first computed; volatile so a write is
     * visible to later reads on any thread.
     */
    public volatile Boolean serviceAvailable;
    /**
     * Service handle; non-null is exactly what isConnected reports, and disconnectService and
     * onServiceDisconnected set it back to null.
     */
    public ConsentService service;


    /**
     * Each helper keeps a reference back to this instance, so the helpers are only built once the
     * superclass has set up `manager`.
     */
    public AppMeasurementImpl(MeasurementManager measurement) {
        super(measurement);

        sessionState = new SessionState2(measurement.clock);
        serviceConnection = new ServiceHost(this);
        timeoutScheduler = new IdleDisconnectPoster(this, measurement);
        idleScheduler =
                new QueuedTaskWarning(this, measurement);
    }

    /**
     * Starts at most one connection attempt and returns at once if already connected. When
     * checkServiceAvailable is false, it binds the in-app service if the package declares it, logs
     * an error if the package does not, and does nothing in lite mode. When it is true, it creates
     * and starts a remote connector. In either path a set `connecting` flag turns repeat calls
     * into a log line.
     */
    public final void connectToService() {
        checkOnWorkerThread();
        checkInitialized();
        if (isConnected()) {
            return;
        }
        if (!checkServiceAvailable()) {
            // In lite mode no local fallback is tried and nothing is logged; the method just
            // returns.
            if (!manager.settings.isAppMeasurementLite()) {
                MeasurementManager measurementManager = this.manager;
                ThreadUtils threadUtils = measurementManager.threadUtils;
                // Asks the package manager whether this app declares the named service class; a
                // null or empty list means no local fallback exists.
                List<ResolveInfo> queryIntentServices = measurementManager.context.getPackageManager().queryIntentServices(
                        new Intent().setClassName(this.manager.context, "com.google.android.gms.measurement.AppMeasurementService"), 65536);
                if (queryIntentServices != null && queryIntentServices.size() > 0) {
                    // Fall back to the in-app measurement service
                    Intent intent = new Intent("com.google.android.gms.measurement.START");
                    MeasurementManager measurementManager2 = this.manager;
                    Context context = measurementManager2.context;
                    ThreadUtils threadUtils2 = measurementManager2.threadUtils;
                    intent.setComponent(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                    ServiceHost serviceConnection = this.serviceConnection;
                    serviceConnection.owner.checkOnWorkerThread();
                    Context context2 = serviceConnection.owner.manager.context;
                    ConnectionTracker connectionTracker = ConnectionTracker.getInstance();
                    // Holding the holder's monitor makes the check and the set of `connecting` one
                    // step, so two callers cannot both start a bind.
                    synchronized (serviceConnection) {
                        if (serviceConnection.connecting) {
                            serviceConnection.owner.manager.getLogger().verboseLogger.log("Connection attempt already in progress");
                        } else {
                            serviceConnection.owner.manager.getLogger().verboseLogger.log("Using local app measurement service");
                            serviceConnection.connecting = true;
                            // The holder is passed as the connection object, and it is the same
                            // object that disconnectService later unbinds.
                            connectionTracker.bindService(context2, context2.getClass().getName(), intent, serviceConnection.owner.serviceConnection, 129);
                        }
                        // Returns whether or not a bind was started, so the error below is logged
                        // only when no local service resolved.
                        return;
                    }
                }
                this.manager.getLogger().errorLogger.log("Unable to use remote or local measurement implementation. Please register the AppMeasurementService service in the app manifest");
            }
            return;
        }
        // Remote path, reached only when checkServiceAvailable returned true.
        ServiceHost serviceConnection = this.serviceConnection;
        serviceConnection.owner.checkOnWorkerThread();
        Context context = serviceConnection.owner.manager.context;
        synchronized (serviceConnection) {
            if (serviceConnection.connecting) {
                serviceConnection.owner.manager.getLogger().verboseLogger.log("Connection attempt already in progress");
            } else if (serviceConnection.connector != null
                    && (serviceConnection.connector.isConnecting() || serviceConnection.connector.isConnected())) {
                serviceConnection.owner.manager.getLogger().verboseLogger.log("Already awaiting connection attempt");
            } else {
                Looper mainLooper = Looper.getMainLooper();
                // The connector is created with the main looper and with the holder in both
                // listener slots.
                serviceConnection.connector = new MeasurementServiceConnection(context, mainLooper, serviceConnection, serviceConnection);
                serviceConnection.owner.manager.getLogger().verboseLogger.log("Connecting to remote service");
                serviceConnection.connecting = true;
                Checks.notNull(serviceConnection.connector);
                // `connecting` is set before connect2 runs, so any later call sees an attempt in
                // progress even before it completes.
                serviceConnection.connector.connect2();
            }
            return;
        }
    }

    /**
     * Computes the answer once and caches it in serviceAvailable. A stored use_service of true
     * returns true without any check. Otherwise, when sessionType is not 1, the availability
     * status decides the result and whether it is written back to use_service. Example: key
     * absent, status "out of date" and a minimum APK version of 17443 or more gives true without
     * storing; the same status with a stored false gives false.
     */
    public final boolean checkServiceAvailable() {
        checkOnWorkerThread();
        checkInitialized();
        if (this.serviceAvailable == null) {
            checkOnWorkerThread();
            checkInitialized();
            MeasurementPrefs preferences = this.manager.getLifecycleHandler();
            preferences.checkOnWorkerThread();
            // Three states: null when the key is absent, otherwise the stored boolean.
            Boolean valueOf = preferences.getPrefs().contains("use_service") ? Boolean.valueOf(preferences.getPrefs().getBoolean("use_service", false)) : null;
            boolean available = false;
            // Whether the outcome is stored; afterwards reused as the result
            boolean persist = true;
            // A stored true skips the whole block with persist still true, so the cached result is
            // true.
            if (valueOf == null || !valueOf.booleanValue()) {
                MeasurementManager measurementManager = this.manager;
                ThreadUtils threadUtils = measurementManager.threadUtils;
                AppSettings sessionManager = measurementManager.getAppSettings();
                sessionManager.checkInitialized();
                // With sessionType 1 the status check is skipped and the result is true.
                if (sessionManager.sessionType != 1) {
                    this.manager.getLogger().verboseLogger.log("Checking service availability");
                    ClientInfo gmsClient = this.manager.getNetworkManager();
                    if (gmsClient == null) {
                        throw null;
                    }
                    int connectionStatus = PlayServicesAvailability.INSTANCE.checkAvailability(gmsClient.manager.context, 12451000);
                    // Statuses 0 and 18 count as available and are stored. Status 1 is stored as
                    // unavailable. Statuses 3, 9 and any unlisted value give false and are not
                    // stored.
                    if (connectionStatus == 0) {
                        this.manager.getLogger().verboseLogger.log("Service available");
                        available = true;
                    } else if (connectionStatus == 18) {
                        this.manager.getLogger().warnLogger.log("Service updating");
                        available = true;
                    } else if (connectionStatus == 1) {
                        this.manager.getLogger().verboseLogger.log("Service missing");
                    } else if (connectionStatus == 2) {
                        this.manager.getLogger().infoLogger.log("Service container out of date");
                        // Below 17443, persist stays true and the outcome false is stored. At or
                        // above it, the result depends only on whether the key was absent, and
                        // nothing is stored.
                        if (this.manager.getNetworkManager().getMinApkVersion() >= 17443) {
                            available = valueOf == null;
                            persist = false;
                        }
                    } else if (connectionStatus == 3) {
                        this.manager.getLogger().warnLogger.log("Service disabled");
                        persist = false;
                    } else if (connectionStatus != 9) {
                        this.manager.getLogger().warnLogger.log("Unexpected service status", Integer.valueOf(connectionStatus));
                        persist = false;
                    } else {
                        this.manager.getLogger().warnLogger.log("Service invalid");
                        persist = false;
                    }
                } else {
                    available = true;
                }
                // In lite mode an unavailable result is only logged and never stored; an available
                // one still reaches the store branch.
                if (!available && this.manager.settings.isAppMeasurementLite()) {
                    this.manager.getLogger().errorLogger.log("No way to upload. Consider using the full version of Analytics");
                } else if (persist) {
                    MeasurementPrefs preferences2 = this.manager.getLifecycleHandler();
                    preferences2.checkOnWorkerThread();
                    SharedPreferences.Editor edit = preferences2.getPrefs().edit();
                    edit.putBoolean("use_service", available);
                    edit.apply();
                }
                // From here `persist` carries the answer, not the decision to store it.
                persist = available;
            }
            // Later calls return this cached value without reading preferences again.
            this.serviceAvailable = persist;
        }
        return this.serviceAvailable;
    }

    /**
     * Tears down both connection paths. It disconnects an active remote connector, drops the
     * connector, unbinds the local connection and clears `service` so isConnected turns false.
     * Unbinding a connection that was never bound throws, and those two exception types are
     * swallowed.
     */
    public final void disconnectService() {
        checkOnWorkerThread();
        checkInitialized();
        ServiceHost serviceConnection = this.serviceConnection;
        if (serviceConnection.connector != null && (serviceConnection.connector.isConnected() || serviceConnection.connector.isConnecting())) {
            serviceConnection.connector.disconnect2();
        }
        serviceConnection.connector = null;
        try {
            ConnectionTracker.getInstance().unbindService(this.manager.context, this.serviceConnection);
        } catch (IllegalStateException | IllegalArgumentException ignored) {
            // not bound
        }
        this.service = null;
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Writes the marshalled property to the local database as record type 2, the type
     * uploadPendingEvents decodes as a conditional property, and then sends it through runOrQueue.
     * A payload over 131072 bytes is not stored, and the sender receives stored=false for it.
     */
    public final void sendConditionalUserProperty(ConditionalEvent conditionalUserPropertyParcel) {
        Checks.notNull(conditionalUserPropertyParcel);
        checkOnWorkerThread();
        checkInitialized();
        MeasurementManager measurementManager = this.manager;
        ThreadUtils threadUtils = measurementManager.threadUtils;
        LocalDatabase storageManager = measurementManager.getLocalDatabase();
        byte[] marshall = storageManager.manager.getNetworkManager().marshall(conditionalUserPropertyParcel);
        boolean stored;
        if (marshall.length > 131072) {
            storageManager.manager.getLogger().errorLoggerSensitive.log("Conditional user property too long for local database. Sending directly to service");
            stored = false;
        } else {
            stored = storageManager.storeEvent(2, marshall);
        }
        // A new ConditionalEvent built from the argument and the argument itself are both given to
        // the sender.
        ConditionalEvent conditionalUserPropertyParcel2 = new ConditionalEvent(conditionalUserPropertyParcel);
        // buildEventParams(true) is evaluated here, so the params reflect the moment of the call
        // even when the task waits in the queue.
        runOrQueue(new ConditionalPropertySender(this, buildEventParams(true), stored, conditionalUserPropertyParcel2, conditionalUserPropertyParcel));
    }

    /**
     * Returns true unconditionally; uploadPendingEvents calls it without using the result.
     */
    public final boolean isStorageReady() {
        ThreadUtils threadUtils = this.manager.threadUtils;
        return true;
    }

    /**
     * Sends stored records, then pendingRecord, to appRecord. Each pass reads up to 100 rows older
     * than the newest launch-break row, deletes every row up to the last one read, and dispatches
     * what decoded. The loop repeats while a pass yields exactly 100 records, for at most 1001
     * passes. batchSize counts decoded records, not rows read, so a pass of 100 rows that contains
     * one undecodable or skipped row ends the loop.
     */
    public final void uploadPendingEvents(ConsentService appRecord, ParcelableBase pendingRecord, ConfigResult config) {
        checkOnWorkerThread();
        checkInitialized();
        isStorageReady();
        MeasurementConfig measurementConfig = this.manager.settings;
        int batchSize = 100;
        // Drain the local database in batches of 100 while full batches keep coming
        for (int batch = 0; batch < 1001 && batchSize == 100; batch++) {
            ArrayList list = new ArrayList<>();
            LocalDatabase storageManager = this.manager.getLocalDatabase();
            storageManager.checkOnWorkerThread();
            List records;
            readEntries:
            {
                // Once `faulty` is set, every later pass yields null, which ends the outer loop.
                if (storageManager.faulty) {
                    records = null;
                    break readEntries;
                }
                ArrayList entries = new ArrayList<>();
                // A missing database file means nothing is stored: this gives an empty list, not a
                // failure.
                if (!storageManager.manager.context.getDatabasePath("google_app_measurement_local.db").exists()) {
                    records = entries;
                    break readEntries;
                }
                // A locked database sleeps `delay` ms and then adds 20, so five locked attempts
                // sleep 5, 25, 45, 65 and 85 ms before the warning below.
                int delay = 5;
                for (int attempt = 0; attempt < 5; attempt++) {
                    SQLiteDatabase database = null;
                    Cursor cursor = null;
                    try {
                        database = storageManager.openDatabase();
                        if (database == null) {
                            storageManager.faulty = true;
                            records = null;
                            break readEntries;
                        }
                        database.beginTransaction();
                        long lastRowId = -1L;
                        long launchRowId;
                        Cursor launchCursor = null;
                        try {
                            // Finds the rowid of the newest launch-break row (type 3), or -1 when
                            // there is none.
                            launchCursor = database.query("messages", new String[]{"rowid"}, "type=?", new String[]{"3"}, null, null, "rowid desc", "1");
                            launchRowId = launchCursor.moveToFirst() ? launchCursor.getLong(0) : -1L;
                        } finally {
                            if (launchCursor != null) {
                                launchCursor.close();
                            }
                        }
                        String selection;
                        String[] selectionArgs;
                        // Rows at or after the newest launch break are left for a later upload;
                        // with no launch break, every row qualifies.
                        if (launchRowId != -1L) {
                            selectionArgs = new String[]{String.valueOf(launchRowId)};
                            selection = "rowid<?";
                        } else {
                            selection = null;
                            selectionArgs = null;
                        }
                        // Oldest first, capped at 100 rows to match the batch size the outer loop
                        // tests.
                        cursor = database.query("messages", new String[]{"rowid", "type", "entry"}, selection, selectionArgs, null, null, "rowid asc", Integer.toString(100));
                        while (cursor.moveToNext()) {
                            // Rows arrive in ascending order, so lastRowId ends as the highest
                            // rowid read and bounds the delete below.
                            lastRowId = cursor.getLong(0);
                            int type = cursor.getInt(1);
                            byte[] blob = cursor.getBlob(2);
                            // Types 0, 1 and 2 decode to an event, a user property and a
                            // conditional property. A row that fails to decode is logged and
                            // dropped, but it is still deleted.
                            if (type == 0) {
                                Parcel parcel = Parcel.obtain();
                                AppEvent2 event;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    event = AppEvent2.CREATOR.createFromParcel(parcel);
                                } catch (BadParcelableException e) {
                                    storageManager.manager.getLogger().errorLogger.log("Failed to load event from local database");
                                    event = null;
                                } finally {
                                    parcel.recycle();
                                }
                                if (event != null) {
                                    entries.add(event);
                                }
                            } else if (type == 1) {
                                Parcel parcel = Parcel.obtain();
                                UserProperty userProperty;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    userProperty = UserProperty.CREATOR.createFromParcel(parcel);
                                } catch (BadParcelableException e) {
                                    storageManager.manager.getLogger().errorLogger.log("Failed to load user property from local database");
                                    userProperty = null;
                                } finally {
                                    parcel.recycle();
                                }
                                if (userProperty != null) {
                                    entries.add(userProperty);
                                }
                            } else if (type == 2) {
                                Parcel parcel = Parcel.obtain();
                                ConditionalEvent conditionalEvent;
                                try {
                                    parcel.unmarshall(blob, 0, blob.length);
                                    parcel.setDataPosition(0);
                                    conditionalEvent = ConditionalEvent.CREATOR.createFromParcel(parcel);
                                } catch (BadParcelableException e) {
                                    storageManager.manager.getLogger().errorLogger.log("Failed to load conditional user property from local database");
                                    conditionalEvent = null;
                                } finally {
                                    parcel.recycle();
                                }
                                if (conditionalEvent != null) {
                                    entries.add(conditionalEvent);
                                }
                            } else if (type == 3) {
                                // Older launch-break rows fall below the newest one, so they are
                                // read here, skipped and then deleted.
                                storageManager.manager.getLogger().warnLogger.log("Skipping app launch break");
                            } else {
                                storageManager.manager.getLogger().errorLogger.log("Unknown record type in local database");
                            }
                        }
                        // Deletes through lastRowId, including skipped and undecodable rows; with
                        // no rows read, lastRowId stays -1 and nothing is deleted. The check
                        // compares the count against decoded entries, not rows read.
                        if (database.delete("messages", "rowid <= ?", new String[]{Long.toString(lastRowId)}) < entries.size()) {
                            storageManager.manager.getLogger().errorLogger.log("Fewer entries removed from local database than expected");
                        }
                        // Commits the read and delete together, then leaves the labelled block
                        // with the decoded list; the finally still closes the cursor and the
                        // database.
                        database.setTransactionSuccessful();
                        database.endTransaction();
                        records = entries;
                        break readEntries;
                    } catch (SQLiteFullException e) {
                        storageManager.manager.getLogger().errorLogger.log("Error reading entries from local database", e);
                        // Setting `faulty` makes later passes of the outer loop return null at
                        // once.
                        storageManager.faulty = true;
                    } catch (SQLiteDatabaseLockedException e) {
                        SystemClock.sleep(delay);
                        delay += 20;
                    } catch (SQLiteException e) {
                        // Ending a transaction without marking it successful rolls back any delete
                        // made in this attempt.
                        if (database != null && database.inTransaction()) {
                            database.endTransaction();
                        }
                        storageManager.manager.getLogger().errorLogger.log("Error reading entries from local database", e);
                        storageManager.faulty = true;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (database != null) {
                            database.close();
                        }
                    }
                }
                // Reached only after all five attempts end in exceptions.
                storageManager.manager.getLogger().warnLogger.log("Failed to read events from database in reasonable time");
                records = null;
            }
            // A null result counts as an empty batch, which also ends the outer loop.
            if (records != null) {
                list.addAll(records);
                batchSize = records.size();
            } else {
                batchSize = 0;
            }
            // The pending record joins the pass that ends the loop, so it goes out once, after the
            // stored rows, unless all 1001 passes were full.
            if (pendingRecord != null && batchSize < 100) {
                list.add(pendingRecord);
            }
            int size = list.size();
            // Each record is dispatched by its runtime type, all with the same config; a
            // RemoteException on one is logged and the rest are still sent.
            for (int index = 0; index < size; index++) {
                ParcelableBase record = (ParcelableBase) list.get(index);
                if (!(record instanceof AppEvent2)) {
                    if (record instanceof UserProperty) {
                        try {
                            appRecord.saveRecord((UserProperty) record, config);
                        } catch (RemoteException e) {
                            this.manager.getLogger().errorLogger.log("Failed to send user property to the service", e);
                        }
                    } else if (record instanceof ConditionalEvent) {
                        try {
                            appRecord.writeState((ConditionalEvent) record, config);
                        } catch (RemoteException e) {
                            this.manager.getLogger().errorLogger.log("Failed to send conditional user property to the service", e);
                        }
                    } else {
                        this.manager.getLogger().errorLogger.log("Discarding data. Unrecognized parcel type.");
                    }
                } else {
                    try {
                        appRecord.registerListener((AppEvent2) record, config);
                    } catch (RemoteException e) {
                        this.manager.getLogger().errorLogger.log("Failed to send event to the service", e);
                    }
                }
            }
        }
    }

    /**
     * Runs the task now when connected, and any exception it throws reaches the caller. Otherwise
     * it queues the task, arms the 60000 ms idle scheduler and starts connecting. With 1000 tasks
     * already queued, the new task is dropped and an error is logged.
     */
    public final void runOrQueue(Runnable runnable) throws IllegalStateException {
        checkOnWorkerThread();
        if (isConnected()) {
            runnable.run();
            return;
        }
        int size = this.queuedTasks.size();
        MeasurementManager measurementManager = this.manager;
        MeasurementConfig configs2 = measurementManager.settings;
        if (((long) size) >= 1000L) {
            measurementManager.getLogger().errorLogger.log("Discarding data. Max runnable queue size reached");
            return;
        }
        this.queuedTasks.add(runnable);
        this.idleScheduler.schedule(60000L);
        // connectToService only logs when an attempt is already in progress, so queuing many tasks
        // still starts one attempt.
        connectToService();
    }

    /**
     * Runs queued tasks in insertion order, logging any RuntimeException and moving on, then
     * clears the queue and cancels the idle scheduler.
     */
    public final void flushQueuedTasks() {
        checkOnWorkerThread();
        this.manager.getLogger().verboseLogger.log("Processing queued up service tasks", Integer.valueOf(this.queuedTasks.size()));
        for (Runnable runnable : this.queuedTasks) {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                this.manager.getLogger().errorLogger.log("Task exception while flushing queue", e);
            }
        }
        // Cleared only after the loop, so every task, failed or not, leaves the queue exactly
        // once.
        this.queuedTasks.clear();
        this.idleScheduler.cancel();
    }

    /**
     * Hands the caller's reference and params built without a session id to Callback2, which runs
     * now or once connected.
     */
    public final void fetchAppInstanceId(AtomicReference<String> atomicReference) {
        checkOnWorkerThread();
        checkInitialized();
        runOrQueue(new Callback2(this, atomicReference, buildEventParams(false)));
    }

    /**
     * Collects app identity, signature hash, consent and settings values into one ConfigResult.
     * When withSession is true, a session id may be taken from the sampler preferences. Several
     * reads here also reset sampler state or cache the signature hash, so calling this method has
     * side effects.
     */
    public final ConfigResult buildEventParams(boolean withSession) {
        MeasurementManager measurementManager = this.manager;
        ThreadUtils threadUtils = measurementManager.threadUtils;
        AppSettings sessionManager = measurementManager.getAppSettings();
        String sessionId;
        if (withSession) {
            AnalyticsLogger logger = this.manager.getLogger();
            // Example with interval 1000: a stored start of 0 resets and gives no id; elapsed 500
            // gives no id and resets nothing. Elapsed 1500 reads the count and string, resets, and
            // with count 3 and "abc" gives "3:abc". Elapsed 2500 resets and gives no id.
            if (logger.manager.getLifecycleHandler().sampler != null) {
                SessionSampler gmsPrefs = logger.manager.getLifecycleHandler().sampler;
                gmsPrefs.owner.checkOnWorkerThread();
                gmsPrefs.owner.checkOnWorkerThread();
                long startTime = gmsPrefs.owner.getPrefs().getLong(gmsPrefs.key, 0L);
                long elapsed;
                if (startTime == 0L) {
                    gmsPrefs.reset();
                    elapsed = 0L;
                } else {
                    // abs makes a clock set backwards count the same as one moved forward.
                    elapsed = Math.abs(startTime - gmsPrefs.owner.manager.clock.wallTimeMillis());
                }
                long interval = gmsPrefs.interval;
                Pair<String, Long> sessionIdInfo;
                if (elapsed >= interval) {
                    if (elapsed <= interval + interval) {
                        String string = gmsPrefs.owner.getPrefs().getString(gmsPrefs.firstKey, null);
                        long count = gmsPrefs.owner.getPrefs().getLong(gmsPrefs.secondKey, 0L);
                        gmsPrefs.reset();
                        // A missing string or a non-positive count gives EMPTY_PAIR, which the
                        // check below treats as no session id.
                        if (string != null && count > 0L) {
                            sessionIdInfo = new Pair<>(string, Long.valueOf(count));
                        } else {
                            sessionIdInfo = MeasurementPrefs.EMPTY_PAIR;
                        }
                    } else {
                        gmsPrefs.reset();
                        sessionIdInfo = null;
                    }
                } else {
                    sessionIdInfo = null;
                }
                if (sessionIdInfo != null && sessionIdInfo != MeasurementPrefs.EMPTY_PAIR) {
                    String second = String.valueOf(sessionIdInfo.second);
                    String first = sessionIdInfo.first;
                    // The capacity is sized exactly for the count, the colon and the string.
                    int capacity = second.length() + 1 + String.valueOf(first).length();
                    sessionId = new StringBuilder(capacity).append(second).append(":").append(first).toString();
                } else {
                    sessionId = null;
                }
            } else {
                sessionId = null;
            }
        } else {
            sessionId = null;
        }
        sessionManager.checkOnWorkerThread();
        String appId = sessionManager.getAppId();
        String gmpAppId = sessionManager.getGmpAppId();
        sessionManager.checkInitialized();
        String appVersion = sessionManager.appVersion;
        sessionManager.checkInitialized();
        long appVersionCode = sessionManager.appVersionCode;
        sessionManager.checkInitialized();
        Checks.notNull(sessionManager.appStore);
        String appStore = sessionManager.appStore;
        sessionManager.manager.settings.getClientVersion();
        sessionManager.checkInitialized();
        sessionManager.checkOnWorkerThread();
        long signatureHash = sessionManager.signatureHash;
        // A value of 0 means not computed, so the hash is computed and stored here. A result of 0
        // (excluded package or package not found) is recomputed on the next call. A result of -1
        // (no digest or no signatures) stays cached.
        if (signatureHash == 0L) {
            ClientInfo networkManager = sessionManager.manager.getNetworkManager();
            Context context = sessionManager.manager.context;
            String packageName = context.getPackageName();
            networkManager.checkOnWorkerThread();
            Checks.notNull(context);
            Checks.notEmpty(packageName);
            PackageManager packageManager = context.getPackageManager();
            // getDigest can return null, in which case the hash stays -1.
            MessageDigest digest = ClientInfo.getDigest();
            long hash = -1L;
            if (digest == null) {
                networkManager.manager.getLogger().errorLogger.log("Could not get MD5 instance");
            } else {
                try {
                    if (packageManager != null && !networkManager.isPackageExcluded(context, packageName)) {
                        PackageInfo packageInfo = PackageManagerAccess.of(context).getPackageInfo(networkManager.manager.context.getPackageName(), 64);
                        if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                            // Only the first signature is hashed.
                            hash = ClientInfo.hash(digest.digest(packageInfo.signatures[0].toByteArray()));
                        } else {
                            networkManager.manager.getLogger().warnLogger.log("Could not get signatures");
                        }
                    } else {
                        hash = 0L;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    networkManager.manager.getLogger().errorLogger.log("Package name not found", e);
                    hash = 0L;
                }
            }
            signatureHash = sessionManager.signatureHash = hash;
        }
        // The same isEnabled result is stored here and also gates the instance id lookup below.
        boolean measurementDisabled = sessionManager.manager.isEnabled();
        boolean notFirstOpen = !sessionManager.manager.getLifecycleHandler().hasBeenOpened;
        sessionManager.checkOnWorkerThread();
        String firebaseInstanceId = null;
        if (sessionManager.manager.isEnabled()) {
            ConfigFlags.disableIidForTests.get(null);
            if (sessionManager.manager.settings.getBooleanFlag(null, ConfigFlags.disableIidForTests)) {
                sessionManager.manager.getLogger().verboseLogger.log("Disabled IID for tests.");
            } else {
                // The analytics class is loaded by name through reflection. A missing class, a
                // failing getInstance or a failing id getter each leave the id null and only log.
                Class<?> cls;
                try {
                    cls = sessionManager.manager.context.getClassLoader().loadClass("com.google.firebase.analytics.FirebaseAnalytics");
                } catch (ClassNotFoundException e) {
                    cls = null;
                }
                if (cls != null) {
                    Object analytics;
                    try {
                        analytics = cls.getDeclaredMethod("getInstance", Context.class).invoke(null, sessionManager.manager.context);
                    } catch (Exception e) {
                        sessionManager.manager.getLogger().errorLoggerLocal.log("Failed to obtain Firebase Analytics instance");
                        analytics = null;
                    }
                    if (analytics != null) {
                        try {
                            firebaseInstanceId = (String) cls.getDeclaredMethod("getFirebaseInstanceId").invoke(analytics);
                        } catch (Exception e) {
                            sessionManager.manager.getLogger().warnLoggerLocal.log("Failed to retrieve Firebase Instance Id");
                        }
                    }
                }
            }
        }
        MeasurementManager owner = sessionManager.manager;
        long cachedTimestamp = owner.getLifecycleHandler().deferredAttributionCacheTimestamp.getValue();
        // Uses the earlier of the manager's creation time and the cached timestamp, ignoring a
        // zero timestamp. Example: creation 2000 and cached 1500 give 1500; cached 0 gives 2000.
        long firstOpenTime = cachedTimestamp == 0L ? owner.creationTime : Math.min(owner.creationTime, cachedTimestamp);
        sessionManager.checkInitialized();
        int sessionType = sessionManager.sessionType;
        boolean consentSettings = sessionManager.manager.settings.isAdidCollectionEnabled();
        MeasurementPrefs preferences = sessionManager.manager.getLifecycleHandler();
        preferences.checkOnWorkerThread();
        boolean deferredCollection = preferences.getPrefs().getBoolean("deferred_analytics_collection", false);
        sessionManager.checkInitialized();
        String admobAppId = sessionManager.admobAppId;
        Boolean bool = sessionManager.manager.settings.getMetadataBoolean("google_analytics_default_allow_ad_personalization_signals");
        // The metadata value is inverted, so an allow of true becomes false here; an absent key
        // stays null.
        Boolean adPersonalizationDisabled = bool == null ? null : Boolean.valueOf(!bool.booleanValue());
        long dynamiteVersion = sessionManager.dynamiteVersion;
        List<String> safelistedEvents = sessionManager.safelistedEvents;
        ConfigFlags.adContextEnabled.get(null);
        String adContext;
        // adContext is read only when the flag is on, and it must then be non-null.
        if (sessionManager.manager.settings.getBooleanFlag(null, ConfigFlags.adContextEnabled)) {
            sessionManager.checkInitialized();
            Checks.notNull(sessionManager.adContext);
            adContext = sessionManager.adContext;
        } else {
            adContext = null;
        }
        String metadata = sessionManager.manager.getLifecycleHandler().getConsentSettings().getMetadata();
        // Passes the literals 42004 and 0 in fixed slots. The argument order must match the
        // ConfigResult constructor exactly, since many neighbouring parameters share a type.
        return new ConfigResult(appId, gmpAppId, appVersion, appVersionCode, appStore, 42004L, signatureHash, sessionId,
                measurementDisabled, notFirstOpen, firebaseInstanceId, 0L, firstOpenTime, sessionType, consentSettings,
                deferredCollection, admobAppId, adPersonalizationDisabled, dynamiteVersion, safelistedEvents, adContext, metadata);
    }

    /**
     * Records the current elapsed realtime in sessionState, then arms timeoutScheduler with the
     * idleDisconnectDelay flag value.
     */
    public final void scheduleUploadTimer() {
        checkOnWorkerThread();
        SessionState2 sessionState = this.sessionState;
        sessionState.timestamp = sessionState.client.elapsedRealtime();
        DelayedPoster timeoutScheduler = this.timeoutScheduler;
        MeasurementConfig measurementConfig = this.manager.settings;
        timeoutScheduler.schedule(ConfigFlags.idleDisconnectDelay.get(null).longValue());
    }

    /**
     * Returns true when the service path is not used; otherwise true only if the minimum APK
     * version reaches the minServiceVersion flag.
     */
    public final boolean isMeasurementEnabled() {
        checkOnWorkerThread();
        checkInitialized();
        if (checkServiceAvailable()) {
            return this.manager.getNetworkManager().getMinApkVersion() >= ConfigFlags.minServiceVersion.get(null).intValue();
        }
        return true;
    }

    /**
     * Connected means a service handle is held; a connection attempt in progress does not count.
     */
    public final boolean isConnected() {
        checkOnWorkerThread();
        checkInitialized();
        return this.service != null;
    }

    /**
     * Static, with the instance passed in. It acts only while a service is held: it clears the
     * handle and starts a new connection attempt, so a repeat call after the handle is cleared
     * does nothing.
     */
    public static void onServiceDisconnected(AppMeasurementImpl serviceConnection, ComponentName componentName) {
        serviceConnection.checkOnWorkerThread();
        if (serviceConnection.service != null) {
            serviceConnection.service = null;
            serviceConnection.manager.getLogger().verboseLogger.log("Disconnected from device MeasurementService", componentName);
            serviceConnection.checkOnWorkerThread();
            serviceConnection.connectToService();
        }
    }

}
