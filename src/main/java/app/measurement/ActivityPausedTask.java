/*
 * Handles an activity pause by clearing tasks still queued from before and scheduling a deferred
 * task two seconds later on the main handler. That task gets both the current wall-clock time and
 * the recorded pause time. Depending on settings, the run also cancels session storage work and
 * marks the app as backgrounded.
 */
package app.measurement;

public final class ActivityPausedTask implements Runnable {
    
    public final  ServiceHelper owner;
    public final  long          pauseTime;
    
    @Override
    public final void run() {
        ServiceHelper serviceHelper = owner;
        long pauseTime = this.pauseTime;
        // Pending tasks are cancelled before the new deferred task is created, so the task stored
        // below is the only one still waiting.
        serviceHelper.cancelPendingTasks();
        serviceHelper.ensureHandler();
        serviceHelper.manager.getLogger().infoLogger.log("Activity paused, time", pauseTime);
        
        PendingTaskCanceller pendingTaskCanceller = serviceHelper.pendingTaskCanceller;
        
        // The task is also stored in pendingTaskCanceller.pendingTask, so a later cancel can find
        // it and remove it before the 2000 ms delay runs out.
        DeferredTask task = pendingTaskCanceller.pendingTask = new DeferredTask(pendingTaskCanceller, pendingTaskCanceller.owner.manager.clock.wallTimeMillis(), pauseTime);
        pendingTaskCanceller.owner.mainHandler.postDelayed(task, 2000L);
        
        boolean screenReportingState = serviceHelper.manager.settings.isScreenReportingEnabled();
        
        if (screenReportingState) {
            DataResetTask scheduler = serviceHelper.sessionState.storage;
            scheduler.cancel();
        }
        
        SessionHandle sessionHandle = serviceHelper.serviceTask;
        MeasurementConfig settings = sessionHandle.owner.manager.settings;
        boolean pauseFlagState = settings.getBooleanFlag(null, ConfigFlags.CLEAR_SESSION_ON_CANCEL);
        // The backgrounded preference is set only when the flag is false; with the flag true, this
        // run leaves the preference as it is.
        if (!pauseFlagState) {
            MeasurementPrefs handler = sessionHandle.owner.manager.getLifecycleHandler();
            CachedBooleanPreference listener = handler.appBackgrounded;
            listener.setValue(true);
        }
    }
    
    public ActivityPausedTask(ServiceHelper owner, long pauseTime) {
        this.owner     = owner;
        this.pauseTime = pauseTime;
    }
}
