/*
 * Wraps an adapter session so that each of its three calls turns any Throwable into a checked
 * ApiException. This includes runtime exceptions and errors.
 */
package app.ads2;

/**
 * Holds a mediation adapter reached through IMediationAdapter; failures of its calls come back as
 * ApiException.
 */
public final class AdapterDelegate {
    public final AdSessionHolder remote;

    public AdapterDelegate(AdSessionHolder remote) {
        this.remote = remote;
    }

    public final void setEnabled(boolean enabled) throws ApiException {
        try {
            remote.setRequestBundle(enabled);
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }

    /**
     * The answer comes straight from remote.isReady() and is not cached, so each call asks the
     * adapter again.
     */
    public final boolean isInitialized() throws ApiException {
        try {
            return remote.isReady();
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }

    public final void initialize() throws ApiException {
        try {
            remote.initialize();
        } catch (Throwable t) {
            throw new ApiException(t);
        }
    }
}
