package app.ads2;

import java.util.Collections;
import java.util.List;

public final class TaskGroup {
    public final List<? extends ExecutingFuture<? extends AdType>> tasks;

    public TaskGroup(List<? extends ExecutingFuture<? extends AdType>> list) {
        this.tasks = list;
    }

    public TaskGroup(AdType adType) {
        this.tasks = Collections.singletonList(AdsApi.Preconditions.immediate(adType));
    }
}
