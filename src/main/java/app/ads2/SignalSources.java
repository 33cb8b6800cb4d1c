package app.ads2;

import app.tasks.Task;

/**
 * The two sources of the signals declaration that SignalMapBuilder reads: the live one and the
 * cached one, each a loading task and the provider whose value stands in until the task completes.
 */
public final class SignalSources {
    public final Task<ClassDeclaration> liveTask;
    public final Provider2<ClassDeclaration> liveProvider;
    public final Task<ClassDeclaration> cachedTask;
    public final Provider2<ClassDeclaration> cachedProvider;

    public SignalSources(Task<ClassDeclaration> liveTask, Provider2<ClassDeclaration> liveProvider,
            Task<ClassDeclaration> cachedTask, Provider2<ClassDeclaration> cachedProvider) {
        this.liveTask = liveTask;
        this.liveProvider = liveProvider;
        this.cachedTask = cachedTask;
        this.cachedProvider = cachedProvider;
    }
}
