package app.ads2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Submit variants that return FutureResult instead of ExecutorService's plain Future.
 */
public interface ListenableExecutorService extends ExecutorService {
    <T> FutureResult<T> submitListenable(Callable<T> task);

    FutureResult<?> submitRunnableListenable(Runnable task);
}
