/*
 * When called, builds a SignalsResult for the request's ad unit id and config with remote access
 * off and state 1, the value AdSignalsProvider calls SIGNALS_STATE_DIRECT, and wraps it in a
 * GestureDetectorHolder.
 */
package ads.signals;

import app.ads2.GestureDetectorHolder;
import app.ads2.SignalsResult;

import java.util.concurrent.Callable;

public final class SignalsCallable implements Callable {
    public final SignalRequest request;

    public SignalsCallable(SignalRequest request) {
        this.request = request;
    }

    @Override
    public final Object call() throws Exception {
        SignalRequest request = this.request;
        SignalsResult signalsResult = SignalsResult.create(request.adContext.adUnitId, request.adConfig, false, 1);
        return new GestureDetectorHolder(signalsResult);
    }
}
