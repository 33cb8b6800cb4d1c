/*
 * An error handler that replaces any failure with the stored click URL. When the attestation flag
 * is on, it first reports the Throwable to the network client under a fixed tag.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class ClickUrlFallback implements Transformer {
  public final String clickUrl;

  public ClickUrlFallback(String clickUrl) {
    this.clickUrl = clickUrl;
  }

  @Override
  public final Object apply(Object error) {
    String clickUrl = this.clickUrl;
    // The input is cast to Throwable, so any other type fails with ClassCastException.
    Throwable e = (Throwable) error;
    ContextParamsHandler<AdWebView2> pingHandler = IntentBridgeHandlers.pingHandler;
    if (FlagsHolder.instance.flags.get(Flags2.attestation)) {
      AdsComponents.instance.networkClient.reportError(e, "prepareClickUrl.attestation2");
    }
    return clickUrl;
  }
}
