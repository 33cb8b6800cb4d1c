package app.measurement;

/**
 * Handles an activity pause.
 */
public final class ActivityPausedTask implements Runnable {
    
    public final  ServiceHelper owner;
    public final  long          pauseTime;
    
    @Override
    public final void run() {
        ServiceHelper serviceHelper = owner;
        long pauseTime = this.pauseTime;
        // Pending tasks are cancelled before a new deferred task is posted, so two are never
        // queued.
        serviceHelper.cancelPendingTasks();
        serviceHelper.ensureHandler();
        serviceHelper.measurementManager.getLogger().infoLogger.log("Activity paused, time", pauseTime);
        
        PendingTaskCanceller pendingTaskCanceller = serviceHelper.taskC;
        
        // The new task is kept in pendingTask so it can be cancelled later. It runs 2000 ms after
        // the pause, unless cancelled first.
        DeferredTask task = pendingTaskCanceller.pendingTask = new DeferredTask(pendingTaskCanceller, pendingTaskCanceller.owner.measurementManager.clock.wallTimeMillis(), pauseTime);
        pendingTaskCanceller.owner.mainHandler.postDelayed(task, 2000L);
        
        boolean screenReportingState = serviceHelper.measurementManager.settings.isScreenReportingEnabled();
        
        if (screenReportingState) {
            ReportingScheduler scheduler = serviceHelper.taskB.scheduler;
            scheduler.schedule();
        }
        
        SessionHandle sessionHandle = serviceHelper.taskA;
        MeasurementConfig settings = sessionHandle.hostHolder.host.settings;
        boolean pauseFlagState = settings.getBooleanFlag(null, ConfigFlags.pauseFlag);
        // The overlay listener is activated only when the pause flag is off.
        if (!pauseFlagState) {
            LifecycleHandler handler = sessionHandle.hostHolder.host.getLifecycleHandler();
            OverlayListener listener = handler.overlayListener;
            listener.setActive(true);
        }
    }
    
    public ActivityPausedTask(ServiceHelper owner, long pauseTime) {
        this.owner     = owner;
        this.pauseTime = pauseTime;
    }
}
