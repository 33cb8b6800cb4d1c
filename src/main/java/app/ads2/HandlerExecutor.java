package app.ads2;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts every task to a {@link Handler}.
 */
public final class HandlerExecutor implements Executor {

  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable runnable) {
    // Always posts, even from the handler's own thread, so the task runs after the current message
    // is handled.
    this.handler.post(runnable);
  }
}
