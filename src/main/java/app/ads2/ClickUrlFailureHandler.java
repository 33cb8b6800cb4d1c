/*
 * Turns a failure while preparing a click URL into a fixed result string. It first reports the
 * throwable to the network client when the attestation flag is on.
 */
package app.ads2;

import ads.signals.AdsComponents;

public final class ClickUrlFailureHandler implements Transformer {
    public static final Transformer INSTANCE = new ClickUrlFailureHandler();

    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        ContextParamsHandler<AdWebView2> pingHandler = IntentBridgeHandlers.pingHandler;
        if (FlagsHolder.instance.flags.get(Flags2.attestation).booleanValue()) {
            AdsComponents.instance.networkClient.reportError(th, "prepareClickUrl.attestation1");
        }
        return "failure_click_attok";
    }
}
