package app.config;

/** How a schema reaches the extensions of the messages of type T. */
public abstract class ExtensionSchemaBase<T> {
    /** The extensions of message. */
    public abstract ExtensionFields getField(Object message);
}
