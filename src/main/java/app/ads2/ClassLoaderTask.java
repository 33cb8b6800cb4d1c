/*
 * Resolves a reflective Method for a MethodInvoker on a worker thread. The class name and method
 * name are first passed through invoker.processBytes together with the engine's bytes, then loaded
 * with the engine's class loader. On success the result is stored in invoker.method.
 */
package app.ads2;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.CountDownLatch;

public final class ClassLoaderTask implements Runnable {
  public final MethodInvoker invoker;

  public ClassLoaderTask(MethodInvoker invoker) {
    this.invoker = invoker;
  }

  /**
   * readyLatch is counted down on every exit path, so a thread waiting on it is always released. A
   * failure leaves invoker.method unassigned by this run. Unexpected Throwables are rethrown only
   * after the countdown.
   */
  @Override
  public final void run()
  {
    MethodInvoker invoker = this.invoker;
    CountDownLatch latch;
    try {
      ClassLoader cl = invoker.engine.classLoader;
      String decodedName = invoker.processBytes(invoker.engine.bytes, invoker.className);
      Class<?> browserClass = cl.loadClass(decodedName);
      if (browserClass == null) {
        invoker.readyLatch.countDown();
        return;
      }
      String decodedMethodName = invoker.processBytes(invoker.engine.bytes, invoker.methodName);
      invoker.method = browserClass.getMethod(decodedMethodName, invoker.paramTypes);
      if (invoker.method == null) {
        invoker.readyLatch.countDown();
        return;
      }
      invoker.readyLatch.countDown();
    }
    catch (EngineException e) {
      invoker.readyLatch.countDown();
    }
    catch (UnsupportedEncodingException e) {
      invoker.readyLatch.countDown();
    }
    catch (ClassNotFoundException e) {
      invoker.readyLatch.countDown();
    }
    catch (NoSuchMethodException e) {
      invoker.readyLatch.countDown();
    }
    catch (NullPointerException e) {
      latch = invoker.readyLatch;
      latch.countDown();
      return;
    }
    catch (Throwable e) {
      invoker.readyLatch.countDown();
      throw e;
    }
  }
}
