/*
 * Runs an AdFormatCheckCallable, built from this producer's context and key set, on the stored
 * executor. get returns the future at once and does not wait for the check.
 */
package app.ads2;

import android.content.Context;

import java.util.Set;

public final class ContextSetProvider implements Producer2<AdFormatCheckResult> {
    public final ListenableExecutorService executorService;
    public final Context context;
    /**
     * The set is stored by reference, so the callable sees it as it stands when the task runs.
     */
    public final Set<String> keys;

    public ContextSetProvider(ListenableExecutorService executorType, Context context, Set<String> set) {
        this.executorService = executorType;
        this.context = context;
        this.keys = set;
    }

    @Override
    public final ExecutingFuture<AdFormatCheckResult> get() {
        return this.executorService.submitListenable(new AdFormatCheckCallable(this));
    }
}
