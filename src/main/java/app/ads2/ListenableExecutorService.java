package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Submit variants that return ExecutingFuture instead of ExecutorService's plain Future.
 */
public interface ListenableExecutorService extends ExecutorService {
    <T> ExecutingFuture<T> submitListenable(Callable<T> task);

    ExecutingFuture<?> submitRunnableListenable(Runnable task);
}
