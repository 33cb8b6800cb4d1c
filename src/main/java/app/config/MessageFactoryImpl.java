package app.config;

/**
 * The message descriptions of generated messages ({@link MessageInfoFactory}), and of no other
 * class: this build has no full runtime.
 */
public final class MessageFactoryImpl implements MessageFactory {
    public final MessageInfoSource delegate;

    public MessageFactoryImpl() {
        this.delegate = MessageInfoFactory.INSTANCE;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> messageType) {
        return delegate.messageInfoFor(messageType);
    }
}
