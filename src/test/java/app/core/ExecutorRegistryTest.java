/*
 * Tests ExecutorRegistry's constructor and its lazily built shared ThreadPoolExecutor. The
 * constructor is expected to wire principal, tokenStore, handlers and resolver, but leave executor
 * null. The first getSharedExecutor call creates the pool, and later calls return the same
 * instance. The maximum pool size is picked from PoolSettings, and every test shuts its pool down
 * so worker threads do not outlive it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ExecutorRegistryTest {

  @Test
  public void buildsItsCollaboratorsAndAPoolOfTenIdleEndingThreadsOnFirstUse() throws Exception {
    ExecutorRegistry registry = new ExecutorRegistry();
    assertTrue(registry.principal.matches("admin"));
    assertTrue(registry.tokenStore instanceof ftp.ftplet.FtpletDispatcher);
    assertNotNull(registry.handlers.get("default"));
    assertNotNull(registry.resolver.types);
    // Still null here: the pool is only built by the first getSharedExecutor call.
    assertNull(registry.executor);

    ThreadPoolExecutor pool = registry.getSharedExecutor();
    try {
      assertSame(pool, registry.getSharedExecutor());
      // Defaults: at most 10 threads, kept alive 30 seconds when idle. Core threads may time out
      // too, so an idle pool ends all its threads.
      assertEquals(10, pool.getMaximumPoolSize());
      assertEquals(30, pool.getKeepAliveTime(TimeUnit.SECONDS));
      assertTrue(pool.allowsCoreThreadTimeOut());
      Future<String> ran = pool.submit(() -> Thread.currentThread().getName());
      // Names beginning with pool- match the JDK's default thread factory naming.
      assertTrue(ran.get(60, TimeUnit.SECONDS).startsWith("pool-"));
    } finally {
      pool.shutdownNow();
    }
  }

  @Test
  public void poolSizeComesFromThreadCountThenMaxThreadsThenSixteen() {
    // Each row is {threadCount, maxThreads, expected maximum pool size}: 4 wins over 10, a zero
    // threadCount falls back to maxThreads 10, and both zero give 16.
    int[][] cases = {{4, 10, 4}, {0, 10, 10}, {0, 0, 16}};
    for (int[] c : cases) {
      ExecutorRegistry registry = new ExecutorRegistry();
      registry.poolSettings = new PoolSettings(true, 500, c[1], 10, 3, c[0]);
      ThreadPoolExecutor pool = registry.getSharedExecutor();
      // Shut down before asserting, so a failed assertion leaves no threads behind; the maximum
      // size can still be read after shutdown.
      pool.shutdownNow();
      assertEquals(c[2], pool.getMaximumPoolSize());
    }
  }

  @Test
  public void tenTasksRunAtOnceOnTheSharedPool() throws Exception {
    ExecutorRegistry registry = new ExecutorRegistry();
    ThreadPoolExecutor pool = registry.getSharedExecutor();
    // The ten tasks all block on release after counting down. allStarted can only reach zero if
    // ten threads run at the same time, rather than tasks waiting in a queue.
    CountDownLatch allStarted = new CountDownLatch(10);
    CountDownLatch release = new CountDownLatch(1);
    try {
      for (int i = 0; i < 10; i++) {
        pool.execute(() -> {
          allStarted.countDown();
          try {
            release.await();
          } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
          }
        });
      }
      assertTrue(allStarted.await(60, TimeUnit.SECONDS));
    } finally {
      // Opening the latch first lets the blocked tasks end on their own before shutdownNow
      // interrupts whatever is left.
      release.countDown();
      pool.shutdownNow();
    }
  }
}
