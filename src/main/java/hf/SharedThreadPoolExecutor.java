package hf;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A pool of up to maximumPoolSize threads over an unbounded queue. A null handler means the
 * default AbortPolicy (tasks are only refused after shutdown).
 */
public class SharedThreadPoolExecutor extends ThreadPoolExecutor {

  public SharedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
      TimeUnit unit, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
    // A ThreadPoolExecutor grows past its core size only when its queue is full, which an
    // unbounded queue never is: so maximumPoolSize is the core size, and when fewer threads are to
    // be kept every thread ends after keepAliveTime idle.
    super(maximumPoolSize, maximumPoolSize, keepAliveTime, unit, new LinkedBlockingQueue<Runnable>(),
        threadFactory, handler != null ? handler : new AbortPolicy());
    allowCoreThreadTimeOut(corePoolSize < maximumPoolSize);
  }
}
