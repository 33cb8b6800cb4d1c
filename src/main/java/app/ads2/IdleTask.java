/*
 * Runnable whose run returns at once without doing anything.
 */
package app.ads2;

public final class IdleTask implements Runnable {

  public IdleTask(HandlerDispatcher handlerDispatcher, String label) {}

  @Override
  public final void run() {}
}
