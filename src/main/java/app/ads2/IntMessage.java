/*
 * Holds a message of two int values plus a presence bit field. Its framework reaches it through
 * dynamicMethod, which returns the shared default instance registered at class load, new
 * instances, ProtoBuilder5 builders or schema data.
 */
package app.ads2;

public final class IntMessage extends ProtoMessage6<IntMessage, ProtoBuilder5> implements ResponseSource {
    public static final IntMessage DEFAULT_INSTANCE = new IntMessage();
    public int bitField;
    public int count;
    public int limit;

    static {
        ProtoMessage6.defaultInstances.put(IntMessage.class, DEFAULT_INSTANCE);
    }

    public IntMessage() {
        super();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // Codes are shifted down by one: code 1 reports the initialized byte 1, code 6 returns the
        // default instance, and unlisted codes return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfo(IntMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new IntMessage();
            }
            case 4: {
                return new ProtoBuilder5();
            }
            case 5: {
                return IntMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
