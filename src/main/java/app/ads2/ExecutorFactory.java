package app.ads2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {
    public ExecutorFactory() {
    }

    public final ExecutorService newExecutorService(int corePoolSize, ThreadFactory threadFactory, int maxPoolSize) {
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(corePoolSize, corePoolSize, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        poolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(poolExecutor);
    }
}
