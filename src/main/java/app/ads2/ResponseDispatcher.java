/*
 * On an error result, renders the configured action value through the converter, passing the
 * config pair and a null second argument, and hands the resulting strings to the recorder. The
 * error itself is not read.
 */
package app.ads2;

public final class ResponseDispatcher implements ResultListener {
  public final ConfigPair config;
  public final ImpressionRecorder responder;
  public final ActionConfig executor;
  public final ResponseConverter converter;

  public ResponseDispatcher(
      ConfigPair config, ImpressionRecorder responder, ResponseConverter converter
  ) {
    this.config = config;
    this.responder = responder;
    this.converter = converter;
    // Copied once here, so reassigning config.right later does not change the action used.
    this.executor = config.right.right;
  }

  @Override
  public final void onResult2(AdError2 error) {
    ActionConfig activator = executor;
    ConfigPair config = this.config;
    ImpressionRecorder responder = this.responder;
    ResponseConverter converter = this.converter;
    java.util.List<String> message = converter.renderWithMacros(config, null, activator.value);
    responder.record(message);
  }
}
