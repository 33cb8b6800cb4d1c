package app.ads2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Producer that submits a ViewHierarchyCallable built from this instance to the executor. The
 * callable reaches the context, media config and root view through these fields.
 */
public final class ViewTaskProvider implements Producer2<ViewHierarchySignal> {
    public final ListenableExecutorService executor;
    public final Context context;
    public final MediaConfig config;
    public final View view;

    @Override
    public final ExecutingFuture<ViewHierarchySignal> get() {
        ListenableExecutorService executor = this.executor;
        ViewHierarchyCallable callable = new ViewHierarchyCallable(this);
        // Each call schedules a fresh task; results are not cached.
        return executor.submitListenable(callable);
    }

    public ViewTaskProvider(ListenableExecutorService executor, Context context, MediaConfig config, ViewGroup viewGroup) {
        this.executor = executor;
        this.context = context;
        this.config = config;
        // The ViewGroup is stored as a plain View.
        this.view = viewGroup;
    }
}
