package app.ads2;

import app.parse.FunctionArgs;
import java.util.concurrent.Executor;

public final class TaskFactory implements Supplier {
    public final Provider2<ServiceComponents> taskProvider;
    public final Provider2<RemoteEventCallback> dataProvider;
    public final Provider2<Runnable> runnableProvider;
    public final Provider2<Executor> executorProvider;

    @Override
    public final Object get() {
        ServiceComponents info = ((ServiceComponentsFactory)

            this.taskProvider).get();
        RemoteEventCallback eventCallback = ((ProviderFactory11)
                this.dataProvider).adState.callback;

        FunctionArgs.checkNotNull(eventCallback);

        final Runnable runnable = ((RunnableHolderProvider)
                this.runnableProvider).holder.runnable;

        Executor executor = executorProvider.get();
        return new ExecutorRunnableTask(info, eventCallback, runnable, executor);
    }


    public TaskFactory(Provider2<ServiceComponents> taskProvider,
                       Provider2<RemoteEventCallback> dataProvider,
                       Provider2<Runnable> runnableProvider,
                       Provider2<Executor> executorProvider) {
        this.taskProvider = taskProvider;
        this.dataProvider = dataProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;

    }
}
