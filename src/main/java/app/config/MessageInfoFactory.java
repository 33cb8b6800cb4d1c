/*
 * Supplies MessageInfo for GeneratedMessage subclasses through one shared instance. messageInfoFor
 * fetches the type's registered default instance and asks it for its info through dynamicMethod
 * with code 3; ProtoMessage answers that code with a RawMessageInfo. Types that are not
 * GeneratedMessage subclasses are rejected with IllegalArgumentException, and any failure while
 * fetching is wrapped in a RuntimeException naming the type.
 */
package app.config;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE;

    public MessageInfoFactory() {}

    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessage.class.isAssignableFrom(messageType);
    }

    public final MessageInfo messageInfoFor(Class<?> messageType) {
        if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
            String name = messageType.getName();
            throw new IllegalArgumentException((name.length() != 0) ? "Unsupported message type: ".concat(name) : new String("Unsupported message type: "));
        }
        try {
            return (MessageInfo)GeneratedMessage.getDefaultInstance(messageType.asSubclass(GeneratedMessage.class)).dynamicMethod(3, (Object)null, (Object)null);
        } catch (Exception ex) {
            String name = messageType.getName();
            throw new RuntimeException((name.length() != 0) ? "Unable to get message info for ".concat(name) : new String("Unable to get message info for "), ex);
        }
    }

    static {
        INSTANCE = new MessageInfoFactory();
    }
}
