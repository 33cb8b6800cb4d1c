/*
 * Creates six shared executors once, in the static initializer, each wrapped as a
 * ListenableExecutorService or a ScheduledExecutorService. Four are backed by thread pools with
 * named threads that differ in size and queueing; SERIAL wraps a MainThreadExecutor and DIRECT
 * wraps a DirectExecutor.
 */
package app.ads2;

import app.tasks.DirectExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Global shared thread pools.
 */
public final class ThreadPools
{
  public static final ListenableExecutorService ACTIVE_VIEW;
  public static final ScheduledExecutorService SCHEDULER;

  public static final ListenableExecutorService DEFAULT;
  public static final ListenableExecutorService LOADER;
  public static final ListenableExecutorService SERIAL;
  public static final ListenableExecutorService DIRECT;

  static {
      // Two core threads, no upper bound and a SynchronousQueue, so each task goes straight to a
      // thread: 10 simultaneous tasks with no idle threads create 10 threads, and the extras exit
      // after 10 idle seconds, leaving 2.
      DEFAULT = new ExecutorWrapper(new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS,
              new SynchronousQueue(),
              new NamedThreadFactory("Default")));
      // Five threads over an unbounded queue; allowing core timeout lets all five exit after 10
      // idle seconds.
      ThreadPoolExecutor pool = new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS,
              new LinkedBlockingQueue() , new NamedThreadFactory("Loader") );
      pool.allowCoreThreadTimeOut(true);
      LOADER = new ExecutorWrapper(pool);

      // A single thread over an unbounded queue runs tasks one at a time in submission order, and
      // it also exits when idle.
      pool = new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS,
              new LinkedBlockingQueue(),
              new NamedThreadFactory("Activeview"));
      pool.allowCoreThreadTimeOut(true);
      ACTIVE_VIEW = new ExecutorWrapper(pool);
      // Three core threads for delayed and periodic work.
      SCHEDULER = new ScheduledExecutorWrapper(new ScheduledThreadPoolExecutor(3, new NamedThreadFactory("Schedule")));

      SERIAL = new ExecutorWrapper(new MainThreadExecutor());
      DIRECT = new ExecutorWrapper(new DirectExecutor());
  }
}
