/*
 * For an AppEventBridge, hands each of its two optional references to runIfPresent with the
 * callback to invoke.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ForwardingMapper implements ListenerOperation<Object> {
  public static final ForwardingMapper INSTANCE = new ForwardingMapper();

  public final void accept(Object obj) {
    AppEventBridge cachedField = (AppEventBridge) obj;
    // The listener's onSuccess is passed first, then the interface reference's onEventOne.
    FunctionArgs.runIfPresent(cachedField.listenerRef,
        ResultCallback5::onSuccess);
    FunctionArgs.runIfPresent(cachedField.interfaceRef,
        AppOpenCallback::onEventOne);
  }
}
