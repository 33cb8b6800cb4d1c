/*
 * Listener operation that logs the captured render result's event and message to each EventLogger
 * it is applied to.
 */
package app.ads2;

public final class PairConsumer implements ListenerOperation {
    public final RenderResult state;

    public PairConsumer(RenderResult rendererResult) {
        this.state = rendererResult;
    }

    @Override // app.ads2.ListenerOperation
    public final void accept(Object obj) {
        // obj must be an EventLogger and event a RenderEvent, otherwise a ClassCastException
        // follows.
        RenderResult rendererResult = this.state;
        ((EventLogger) obj).logInfo((RenderEvent) rendererResult.event, rendererResult.message);
    }
}
