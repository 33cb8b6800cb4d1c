/*
 * Forwards each ResultEvent to dispatchError with the MessageType fixed at construction.
 */
package app.ads2;

public final class ForwardingErrorListener implements ResultCallback9<ResultEvent> {
    public final MessageType error;

    public ForwardingErrorListener(MessageType error) {
        this.error = error;
    }

    @Override
    public final void onResult(ResultEvent event) {
        event.dispatchError(this.error);
    }
}
