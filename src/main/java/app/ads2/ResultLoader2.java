/*
 * Registers the "/result" handler on a JS session and then starts the session. The registration
 * comes before start, so the handler exists when the session begins.
 */
package app.ads2;

public final class ResultLoader2 implements Runnable {
  public final JsSession bridge;

  public ResultLoader2(ResultForwarder2 resultForwarder, JsSession bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    JsSession bridge = this.bridge;
    bridge.addHandler("/result", IntentBridgeHandlers.handlerRegistry);
    bridge.start();
  }
}
