package app.ads2;

import app.parse.FunctionArgs;

import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Holds a callback in an atomic reference and passes each result, wrapped, on to it.
 */
@ParametersAreNonnullByDefault
public final class AtomicSignalHolder implements ResultListener2 {
    public final AtomicReference<ResultCallbackInterface> callbackRef;

    public AtomicSignalHolder() {
        this.callbackRef = new AtomicReference<>();
    }

    @Override
    public final void onResult(ResultData result) {
        ResultNotifier resultWrapper = new ResultNotifier(result);
        FunctionArgs.setIfAbsent(this.callbackRef, resultWrapper);
    }
}
