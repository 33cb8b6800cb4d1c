package app.ads2;

public final class ResultLoader2 implements Runnable {
  public final Result2 bridge;

  public ResultLoader2(ResultForwarder2 resultForwarder, Result2 bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void run() {
    Result2 bridge = this.bridge;
    // The handler is registered before start, so it is already in place once the bridge runs.
    bridge.registerHandler("/result", IntentBridgeHandlers.handlerRegistry);
    bridge.start();
  }
}
