/*
 * Activity lifecycle callbacks, registered on an Application, that pass every event to another set
 * of callbacks held only through a weak reference. Each lifecycle method packages its arguments
 * into a small command object and hands it to dispatch. The command touches the wrapped callbacks
 * only if they are still reachable. After the wrapped callbacks are gone, the forwarder
 * unregisters itself the first time an event arrives. Exceptions thrown while forwarding or while
 * unregistering are swallowed.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class LifecycleForwarder implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak, so that registering this forwarder with the application does not keep the wrapped
     * callbacks alive.
     */
    public final WeakReference<Application.ActivityLifecycleCallbacks> callbacksRef;
    public final Application application;
    /**
     * Set after the first unregister, so that later events that arrive before removal takes effect
     * do not call unregister again.
     */
    public boolean unregistered;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Nothing is done here beyond building the command; whether it runs depends on dispatch
        // resolving the weak reference.
        dispatch(new ActivityCreateCallback(activity, bundle));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        dispatch(new ActivityDestroyCallback(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        dispatch(new ActivityPauseCallback(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        dispatch(new ActivityResumeCallback(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        dispatch(new LifecycleSaveState(activity, bundle));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        dispatch(new ActivityStarter(activity));
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        dispatch(new ActivityStopCallback(activity));
    }

    public LifecycleForwarder(Application application, Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        this.unregistered = false;
        this.callbacksRef = new WeakReference<>(activityLifecycleCallbacks);
        this.application = application;
    }

    // Forwards to the wrapped callbacks, unregistering itself once they have been collected.
    public final void dispatch(LifecycleCallbacksRegistrar lifecycleCallbacksRegistrar) {
        try {
            // The reference is read once into a local, so it cannot be cleared between the null
            // check and the forwarding call.
            Application.ActivityLifecycleCallbacks activityLifecycleCallbacks = this.callbacksRef.get();
            if (activityLifecycleCallbacks != null) {
                lifecycleCallbacksRegistrar.registerCallbacks(activityLifecycleCallbacks);
                return;
            }
            if (!this.unregistered) {
                this.application.unregisterActivityLifecycleCallbacks(this);
                this.unregistered = true;
            }
        } catch (Exception unused) {
        }
    }
}
