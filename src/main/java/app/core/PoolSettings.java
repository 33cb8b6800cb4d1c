/*
 * Holds thread pool settings as final fields set once through the constructor. getSharedExecutor
 * reads threadCount first and uses maxThreads only when threadCount is below 1.
 */
package app.core;

public class PoolSettings {

  public final boolean enabled;
  public final int timeout;
  public final int maxThreads;
  public final int backlog;
  public final int retryCount;
  public final int threadCount;

  public PoolSettings(final boolean enabled, final int timeout, final int maxThreads,
      final int backlog, final int retryCount, final int threadCount) {
    this.enabled = enabled;
    this.timeout = timeout;
    this.maxThreads = maxThreads;
    this.backlog = backlog;
    this.retryCount = retryCount;
    this.threadCount = threadCount;
  }
}
