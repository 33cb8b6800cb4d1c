/*
 * Creates builders for EventMessage2 from its default instance.
 */
package app.config;

public final class EventBuilder extends GeneratedBuilder<EventMessage2, EventBuilder> implements InstanceFactory {

    public EventBuilder() {
        super(EventMessage2.DEFAULT_INSTANCE);
    }

}
