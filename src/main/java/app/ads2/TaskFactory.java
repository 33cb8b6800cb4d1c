/*
 * Assembles an ExecutorRunnableTask from service components, a remote event callback, a runnable
 * and an executor, all taken from providers on each get.
 */
package app.ads2;

import app.parse.FunctionArgs;
import java.util.concurrent.Executor;

public final class TaskFactory implements Supplier {
    public final Provider3<ServiceComponents> taskProvider;
    public final Provider3<RemoteEventCallback> dataProvider;
    public final Provider3<Runnable> runnableProvider;
    public final Provider2<Executor> executorProvider;

    @Override
    public final Object get() {
        // Each Provider3 is cast to one specific implementation, and a provider of any other type
        // fails with ClassCastException.
        ServiceComponents info = ((ServiceComponentsFactory)

            this.taskProvider).get();
        // The callback is read directly from the provider's ad state field rather than through
        // get, and is then checked before use.
        RemoteEventCallback eventCallback = ((ProviderFactory11)
                this.dataProvider).adState.callback;

        FunctionArgs.checkNotNull(eventCallback);

        // The runnable is likewise read directly from the runnable provider's holder field.
        final Runnable runnable = ((RunnableHolderProvider)
                this.runnableProvider).holder.runnable;

        Executor executor = executorProvider.get();
        return new ExecutorRunnableTask(info, eventCallback, runnable, executor);
    }


    public TaskFactory(Provider3<ServiceComponents> taskProvider,
                       Provider3<RemoteEventCallback> dataProvider,
                       Provider3<Runnable> runnableProvider,
                       Provider2<Executor> executorProvider) {
        this.taskProvider = taskProvider;
        this.dataProvider = dataProvider;
        this.runnableProvider = runnableProvider;
        this.executorProvider = executorProvider;

    }
}
