/*
 * Forwards each of the seven lifecycle callbacks it overrides to the owning ScreenHolder's
 * executor instead of handling them inline, wrapping the activity (and the Bundle where one is
 * passed) in a Runnable for that event. Only saving instance state waits on a result: it creates a
 * holder that the save task fills, then copies the returned Bundle into the outgoing state.
 */
package app.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplies the executor that runs every lifecycle task; it is set once in the constructor.
     */
    public final ScreenHolder owner;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Runnable task = new ActivityCreatedEvent(this, savedInstanceState, activity);
        owner.executor.execute(task);
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Runnable task = new ActivityDestroyCallback(this, activity);
        owner.executor.execute(task);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Runnable task = new ActivityPausedTask(this, activity);
        owner.executor.execute(task);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Runnable task = new ActivityResumeTask(this, activity);
        owner.executor.execute(task);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Shared between the background task and this thread so the state to save can be handed
        // back to the caller.
        final BundleResultHolder holder = new BundleResultHolder();
        Runnable task = new SaveActivityStateTask(this, activity, holder);
        owner.executor.execute(task);
        // Waits briefly for the background task to supply the state to save
        Bundle bundle = holder.awaitBundle(50L);
        // A null result leaves outState untouched, so nothing extra is saved for this event.
        if (bundle != null) {
            outState.putAll(bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Runnable task = new ActivityStartedEvent(this, activity);
        owner.executor.execute(task);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Runnable task = new ActivityStoppedTask(this, activity);
        owner.executor.execute(task);
    }

    public ActivityLifecycleListener(ScreenHolder owner) {
        this.owner = owner;
    }
}
