/*
 * Mutable signal state that starts disabled, not ready, unlocked, at timestamp zero and with no
 * token.
 */
package app.ads2;

public final class SignalState {
    public String pendingMessage;
    public boolean enabled = false;
    public boolean ready = false;
    public final boolean locked;
    public long timestamp;
    public VideoState token;

    public SignalState() {
        locked = false;
        timestamp = 0L;
        token = null;
    }
}
