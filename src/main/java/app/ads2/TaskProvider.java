package app.ads2;

import android.content.Context;

public final class TaskProvider implements Producer2<TaskResult> {
    public final ListenableExecutorService executor;

    @Override
    public final ExecutingFuture<TaskResult> get() {
        return executor.submitListenable(new EmptyJsonProvider(this));
    }

    public TaskProvider(Context context, String name, ListenableExecutorService listeningExecutorService) {
        executor = listeningExecutorService;
    }
}
