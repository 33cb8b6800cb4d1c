package app.config;

public final class EventBuilder extends GeneratedBuilder<EventMessage, EventBuilder> implements InstanceFactory {

    public EventBuilder() {
        super(EventMessage.DEFAULT_INSTANCE);
    }

}
