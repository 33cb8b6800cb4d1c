package app.ads2;

/**
 * One step of a render pipeline as its listeners and loggers see it: the event the step stands
 * for and its label. O is the type of what the step produces.
 */
public final class RenderResult<E, O> {
    public final E event;
    public final String message;

    public RenderResult(E event, String message) {
        this.event = event;
        this.message = message;
    }
}
