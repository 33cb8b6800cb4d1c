package app.config;

/**
 * A {@link MessageInfo} built from an encoded info string and an array of objects that go with it.
 */
public final class RawMessageInfo implements MessageInfo {
    /**
     * The encoded description of the message. Its leading characters hold the flags: a first
     * character below 0xD800 is the flags value itself; otherwise each character from 0xD800 up
     * adds 13 bits, and the first character below 0xD800 supplies the remaining high bits.
     */
    public final String info;

    /**
     * The objects that go with the info string.
     */
    public final Object[] objects;

    /**
     * The default instance for this message type.
     */
    public final MessageInfo2 defaultInstance;

    /**
     * Flags decoded from the start of the info string: bit 1 selects the syntax, bit 2 the
     * message set wire format.
     */
    public final int flags;

    public RawMessageInfo(MessageInfo2 defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        int next = 0;

        char first;
        try {
            first = info.charAt(next);
        } catch (StringIndexOutOfBoundsException e) {
            // Retry on copies of the string before giving up.
            char[] chars = info.toCharArray();
            String copy = new String(chars);
            try {
                first = copy.charAt(next);
                info = copy;
            } catch (StringIndexOutOfBoundsException e1) {
                try {
                    char[] copiedChars = new char[copy.length()];
                    copy.getChars(0, copy.length(), copiedChars, 0);
                    copy = new String(copiedChars);
                    first = copy.charAt(next);
                    info = copy;
                } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), e2);
                }
            }
        }
        next++;

        if (first < 0xD800) {
          this.flags = first;
        } else {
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

    /** Returns 1 when bit 1 of the flags is set, otherwise 2. */
    @Override
    public int getSyntax() {
        return (flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return (flags & 2) == 2;
    }

    @Override
    public MessageInfo2 getDefaultInstance() {
        return defaultInstance;
    }

}
