package app.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import common.Preconditions;

/**
 * The service side's manager: the components built on it (ScopedContext and its subclasses) reach
 * the measurement runtime and the app context through it, and it counts how many of its
 * components were constructed and how many were initialized.
 * It is also the main class that the service's tasks run against. The phone's measurement service
 * (the host) keeps apps, consent, properties and events in its database and uploads them; here a
 * plain, small in-memory version does that work so the tasks run: apps are kept by package name,
 * consent and app instance ids per package, events per app until an upload of them succeeds.
 */
public class BatchConfig {
    public final MeasurementManager runtime;
    public final Context context;
    public int constructedCount;
    public int initializedCount;
    /** The service's store, made by the first prepare. */
    public ValueStore valueStore;
    /** The service's database of app configs and audience filters, made by the first prepare. */
    public ConfigDatabase configDatabase;
    /** The registered apps, by package name. */
    public final Map<String, ConfigResult> apps = new HashMap<>();
    public final Map<String, ConsentSettings> consents = new HashMap<>();
    public final Map<String, String> instanceIds = new HashMap<>();
    public final Map<String, List<AppEvent2>> events = new HashMap<>();
    /** Tasks queued on the worker, run by the next uploadPending. */
    public List<Runnable> pendingTasks;

    public BatchConfig(MeasurementManager runtime) {
        Preconditions.checkNotNull(runtime);
        this.runtime = runtime;
        this.context = runtime.getContext();
    }

    /** Makes and initializes the service's store on first use. */
    public final synchronized void prepare() {
        if (this.valueStore == null) {
            ValueStore store = new ValueStore(this);
            store.initialize();
            this.valueStore = store;
        }
        if (this.configDatabase == null) {
            ConfigDatabase database = new ConfigDatabase(this);
            database.initialize();
            this.configDatabase = database;
        }
    }

    public final void checkInitialized() {
        checkComponent(this.valueStore);
    }

    public static void checkComponent(InitializableComponent2 component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        component.checkInitialized();
    }

    public final AnalyticsLogger getLogger() {
        return this.runtime.getLogger();
    }

    public final TaskScheduler getScheduler() {
        return this.runtime.getTaskScheduler();
    }

    public final app.parse.Clock getClock() {
        return this.runtime.getClock();
    }

    public final synchronized ConfigResult lookup(String packageName) {
        return this.apps.get(packageName);
    }

    /** Registers the app, or replaces its metadata. */
    public final synchronized void processResult(ConfigResult app) {
        this.apps.put(app.packageName, app);
    }

    public final void onResult(UserProperty property, ConfigResult app) {
        processResult(app);
        this.valueStore.put(app.packageName, property);
    }

    public final void onNullResult(UserProperty property, ConfigResult app) {
        processResult(app);
        this.valueStore.remove(app.packageName, property.name);
    }

    /** Sets a conditional property: the property is stored for the app. */
    public final void notifySuccess(ConditionalEvent conditional, ConfigResult app) {
        onResult(conditional.property, app);
    }

    /** Clears a conditional property. */
    public final void notifyFailure(ConditionalEvent conditional, ConfigResult app) {
        onNullResult(conditional.property, app);
    }

    /** The stored consent of the package; none stored counts as not set. */
    public final synchronized ConsentSettings getSettings(String packageName) {
        ConsentSettings settings = this.consents.get(packageName);
        return settings == null ? new ConsentSettings(null, null) : settings;
    }

    public final synchronized void storeSettings(String packageName, ConsentSettings settings) {
        this.consents.put(packageName, settings);
    }

    /** With analytics storage denied the app instance id is forgotten, so a later one is new. */
    public final synchronized void onConsentChanged(ConfigResult app) {
        if (!getSettings(app.packageName).isEnabled()) {
            this.instanceIds.remove(app.packageName);
        }
    }

    public final synchronized String getAppInstanceId(ConfigResult app) {
        processResult(app);
        String id = this.instanceIds.get(app.packageName);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            this.instanceIds.put(app.packageName, id);
        }
        return id;
    }

    public final synchronized void storeEvent(AppEvent2 event, String appId) {
        List<AppEvent2> appEvents = this.events.get(appId);
        if (appEvents == null) {
            appEvents = new ArrayList<>();
            this.events.put(appId, appEvents);
        }
        appEvents.add(event);
    }

    /** A screen view of the app ("_vs"), stored for upload. */
    public final void trackScreenEvent(ConfigResult app) {
        processResult(app);
        storeEvent(new AppEvent2("_vs", new BundleWrapper(new android.os.Bundle()), "auto", getClock().wallTimeMillis()), app.packageName);
    }

    public final void tickleUpload(ConfigResult app) {
        processResult(app);
        uploadPending();
    }

    /** Runs the queued tasks in their order. */
    public final void uploadPending() {
        List<Runnable> tasks = this.pendingTasks;
        this.pendingTasks = null;
        if (tasks != null) {
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    /** A successful upload of an app's events drops them; a failed one keeps them for a retry. */
    public final void onResponse(String appId, int status, Throwable error, byte[] body, Map<String, List<String>> headers) {
        if (error == null && status >= 200 && status < 300) {
            synchronized (this) {
                this.events.remove(appId);
            }
            getLogger().verboseLogger.log("Successful upload. appId", appId);
        } else {
            getLogger().warnLogger.log("Network upload failed. Will retry later. appId, status, error", appId, status, error);
        }
    }
}
