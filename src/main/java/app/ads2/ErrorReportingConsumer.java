/*
 * Passes the stored error, together with the result's event and message, to the event logger it is
 * given.
 */
package app.ads2;

/**
 * Reports the given error for a {@link RenderResult} to an {@link EventLogger}.
 */
public final class ErrorReportingConsumer implements ListenerOperation {

    public final RenderResult state;
    public final Throwable error;

    public ErrorReportingConsumer(RenderResult state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public void accept(Object data) {
        RenderResult state = this.state;
        Throwable error = this.error;
        // accept needs an EventLogger, and the state's event must be a RenderEvent, or a cast
        // fails.
        EventLogger provider = (EventLogger) data;
        Object signalType = state.event;
        String label = state.message;

        provider.logError((RenderEvent) signalType, label, error);
    }
}
