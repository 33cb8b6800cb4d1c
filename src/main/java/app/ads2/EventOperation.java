package app.ads2;

/** Tells an ad event listener of a named event and its value. */
public final class EventOperation implements ListenerOperation {
    public final String name;
    public final String value;

    public EventOperation(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object listener) {
        ((AdEventListener) listener).onEvent(this.name, this.value);
    }
}
