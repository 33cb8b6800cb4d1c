package app.ads2;

import ads.overlay.OverlayCallbacks;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * The active-view tracker as overlay callbacks on the default executor, when the ad response
 * carries an active-view object; else no callbacks.
 */
public final class ReceiveListenersFactory implements Provider2<Set<TaskWithExecutor<OverlayCallbacks>>> {
    public final Provider2<ActiveViewTracker> tracker;
    public final Provider2<JSONObject> activeViewJson;

    public ReceiveListenersFactory(Provider2<ActiveViewTracker> tracker, Provider2<Executor> executor, Provider2<JSONObject> activeViewJson) {
        this.tracker = tracker;
        this.activeViewJson = activeViewJson;
    }

    @Override
    public final Set<TaskWithExecutor<OverlayCallbacks>> get() {
        if (this.activeViewJson.get() == null) {
            return Collections.emptySet();
        }
        return Collections.singleton(new TaskWithExecutor<OverlayCallbacks>(this.tracker.get(), ThreadPools.DEFAULT));
    }
}
