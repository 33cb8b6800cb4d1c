package app.config;

/** Where a {@link SchemaRegistry} gets the description of each message class. */
public interface MessageFactory {
    MessageInfo messageInfoFor(Class<?> messageType);
}
