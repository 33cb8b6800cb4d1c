/*
 * Holds a class name, a method name and parameter types. At construction it submits a
 * ClassLoaderTask to the engine's executor. method is volatile, so a value written on another
 * thread is seen by readers, and readyLatch starts at a count of one. processBytes decrypts bytes
 * with the engine's transformer and the given key, then decodes the result as UTF-8.
 */
package app.ads2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class MethodInvoker {
  public final String className;
  public final TaskContext engine;
  public volatile Method method = null;
  public final String methodName;
  public final Class<?>[] paramTypes;
  public final CountDownLatch readyLatch = new CountDownLatch(1);

  public MethodInvoker(TaskContext engine, String className, String methodName, Class<?>... paramTypes) {
    this.engine = engine;
    this.className = className;
    this.methodName = methodName;
    this.paramTypes = paramTypes;
    engine.executor.submit(new ClassLoaderTask(this));
  }

  public final String processBytes(byte[] bytes, String key) throws EngineException, UnsupportedEncodingException {
    return new String(this.engine.transformer.decrypt(bytes, key), "UTF-8");
  }
}
