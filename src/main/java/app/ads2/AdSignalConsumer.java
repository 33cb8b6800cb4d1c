/*
 * Passes the stored AdError2 to each listener it receives, which must be a ResultCallback11.
 */
package app.ads2;

public final class AdSignalConsumer implements ListenerOperation {
    public final AdError2 listener;

    public AdSignalConsumer(AdError2 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        ((ResultCallback11) obj).onResult(this.listener);
    }
}
