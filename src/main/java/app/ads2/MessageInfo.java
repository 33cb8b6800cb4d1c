package app.ads2;

/**
 * What a generated message returns for its message info: its default instance, the encoded info
 * string and the objects that go with that string. The schema registry reads the syntax (size)
 * and the message-set flag (enabled) from the flags at the start of the info string.
 */
public final class MessageInfo implements AdSessionState {
    public final SerializableMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    /**
     * Flags decoded from the start of the info string: bit 1 selects the syntax, bit 2 the
     * message set wire format.
     */
    public final int flags;

    public MessageInfo(SerializableMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // An empty info string carries no flags.
        if (info.isEmpty()) {
            this.flags = 0;
            return;
        }
        int next = 0;
        char first = info.charAt(next++);
        if (first < 0xD800) {
            this.flags = first;
        } else {
            // Each character from 0xD800 up adds 13 bits; the first one below 0xD800 gives the
            // remaining high bits.
            int result = first & 0x1FFF;
            int shift = 13;
            char c;
            while ((c = info.charAt(next++)) >= 0xD800) {
                result |= (c & 0x1FFF) << shift;
                shift += 13;
            }
            this.flags = result | (c << shift);
        }
    }

    @Override
    public SerializableMessage getConfig() {
        return this.defaultInstance;
    }

    /** 1 when bit 1 of the flags is set, otherwise 2. */
    @Override
    public int getSize() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    /** Whether the message uses the message set wire format (bit 2 of the flags). */
    @Override
    public boolean isEnabled() {
        return (this.flags & 2) == 2;
    }
}
