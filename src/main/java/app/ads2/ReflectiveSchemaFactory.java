package app.ads2;

/**
 * Finds the message info of a message class for MessageSchemaRegistry: generated lite messages
 * give their own; the full runtime's descriptor-based messages are not in the app, so none other
 * is accepted.
 */
public final class ReflectiveSchemaFactory implements EmptyMarker2 {
    public final ClassFilter messageInfoFactory;

    public ReflectiveSchemaFactory() {
        this.messageInfoFactory = new CompositeMessageInfoFactory(SingletonMessageInfoFactory.INSTANCE, new DisabledClassFactory());
    }
}
