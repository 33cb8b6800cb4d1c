/*
 * Holds a list of futures for ad callbacks; the second constructor wraps one ready callback in a
 * single-element list holding an already-completed future.
 */
package app.ads2;

import java.util.Collections;
import java.util.List;

public final class TaskGroup {
    public final List<? extends ExecutingFuture<? extends AdCallbackBase>> tasks;

    public TaskGroup(List<? extends ExecutingFuture<? extends AdCallbackBase>> list) {
        this.tasks = list;
    }

    public TaskGroup(AdCallbackBase adType) {
        this.tasks = Collections.singletonList(AdsApi.Preconditions.immediate(adType));
    }
}
