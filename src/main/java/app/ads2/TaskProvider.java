package app.ads2;

import android.content.Context;

/**
 * Producer that submits a new EmptyJsonProvider, built from this instance, to the executor on each
 * get call.
 */
public final class TaskProvider implements Producer2<JsonResult> {
    public final ListenableExecutorService executor;

    @Override
    public final ExecutingFuture<JsonResult> get() {
        // No result is cached, so each call schedules fresh work.
        return executor.submitListenable(new EmptyJsonProvider(this));
    }

    public TaskProvider(Context context, String name, ListenableExecutorService listeningExecutorService) {
        executor = listeningExecutorService;
    }
}
