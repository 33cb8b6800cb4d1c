/*
 * Builder for MessageType, starting from its default instance. Entries are added with addEntry,
 * which unmarks the built state before it writes.
 */
package app.ads2;

public final class MessageBuilder extends MessageBuilderBase<MessageType, MessageBuilder> implements ResponseSource {

    public MessageBuilder() {
        super(MessageType.defaultInstance);
    }

    public final MessageBuilder addEntry(AdsMessageBuilder field) {
        // After a build, ensureMutable runs once and the flag is cleared, so further adds skip
        // this step until the next build.
        if (isBuilt) {
            ensureMutable();
            isBuilt = false;
        }
        MessageType.putEntry(instance, field.build());
        return this;
    }

    /**
     * The marker argument is ignored; this behaves like the no-argument constructor.
     */
    public MessageBuilder(EmptyMarker3 marker) {
        super(MessageType.defaultInstance);
    }
}
