package app.ads2;

import app.parse.Clock;
import app.parse.FunctionArgs;

/**
 * A provider that creates a signals response from the media config and the current wall time.
 * @see MediaConfig
 */
public final class SignalsResponseProvider implements Producer2<SignalsResponse> {
    public final Clock builderFactory;
    public final MediaConfig adSignalsProvider;

    public SignalsResponseProvider(Clock builderFactory, MediaConfig adSignalsProvider) {
        this.builderFactory = builderFactory;
        this.adSignalsProvider = adSignalsProvider;
    }

    @Override
    public final ExecutingFuture<SignalsResponse> get() {
        SignalsResponse signalsResponse = new SignalsResponse(this.adSignalsProvider, this.builderFactory.wallTimeMillis());
        return FunctionArgs.immediateFuture(signalsResponse);
    }
}
