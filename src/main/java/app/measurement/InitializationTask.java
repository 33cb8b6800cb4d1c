package app.measurement;

import measurement.AppMeasurementImpl;

/**
 * The manager's start on the worker thread: it opens the preferences, builds the components that
 * read the disk or the package manager (app identity, local database, service connection), marks
 * the manager initialized and lets the event manager record the app launch.
 */
public final class InitializationTask implements Runnable {
    public final MeasurementManager manager;
    public final CollectionSettings options;

    public InitializationTask(MeasurementManager manager, CollectionSettings options) {
        this.manager = manager;
        this.options = options;
    }

    @Override
    public final void run() {
        MeasurementManager manager = this.manager;
        manager.getTaskScheduler().checkThread();
        manager.getLifecycleHandler().initialize();
        HttpConnectionFactory connectionFactory = new HttpConnectionFactory(manager);
        connectionFactory.initializeIfNeeded();
        manager.taskScheduler = connectionFactory;
        AppSettings appSettings = new AppSettings(manager);
        appSettings.initialize();
        manager.appSettings = appSettings;
        LocalDatabase localDatabase = new LocalDatabase(manager);
        localDatabase.initialize();
        manager.userManager = localDatabase;
        AppMeasurementImpl serviceConnector = new AppMeasurementImpl(manager);
        serviceConnector.initialize();
        manager.serviceConnector = serviceConnector;
        DataManager dataManager = new DataManager(manager);
        dataManager.initialize();
        manager.dataManager = dataManager;
        manager.getLogger().infoLogger.log("App measurement initialized, version", 42004L);
        manager.getLogger().infoLogger.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
        // Every component counted at construction must have been initialized by now.
        if (manager.initializationCount != manager.activeOperations.get()) {
            manager.getLogger().errorLogger.log("Not all components initialized", manager.initializationCount, manager.activeOperations.get());
        }
        manager.initialized = true;
        manager.getAppLifecycle().updateScionState();
    }
}
