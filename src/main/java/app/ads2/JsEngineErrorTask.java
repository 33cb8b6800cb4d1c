/*
 * Failure handler that completes the held future exceptionally with a JsEngineException reading
 * "Cannot get Javascript Engine", so anyone waiting on that future receives the error.
 */
package app.ads2;

public final class JsEngineErrorTask implements ErrorHandler2 {
   public final SettableFutureImpl future;

   public JsEngineErrorTask(SettableFutureImpl future) {
      this.future = future;
   }

   @Override
   public final void onFailure() {
      SettableFutureImpl future = this.future;
      JsEngineException exception = new JsEngineException("Cannot get Javascript Engine");
      future.setException(exception);
   }
}
