package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * The active-view tracker as a view-state listener on the default executor, when the ad response
 * carries an active-view object; else no listener.
 */
public final class TrackerEventListenerFactory implements Provider2<Set<TaskWithExecutor<AdEventListener3>>> {
    public final Provider2<ActiveViewTracker> tracker;
    public final Provider2<JSONObject> activeViewJson;

    public TrackerEventListenerFactory(Provider2<ActiveViewTracker> tracker, Provider2<Executor> executor, Provider2<JSONObject> activeViewJson) {
        this.tracker = tracker;
        this.activeViewJson = activeViewJson;
    }

    @Override
    public final Set<TaskWithExecutor<AdEventListener3>> get() {
        if (this.activeViewJson.get() == null) {
            return Collections.emptySet();
        }
        return Collections.singleton(new TaskWithExecutor<AdEventListener3>(this.tracker.get(), ThreadPools.DEFAULT));
    }
}
