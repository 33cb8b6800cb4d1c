/*
 * Defines a message type with two int fields, bits and version, whose DEFAULT_INSTANCE is created
 * and registered in ProtoMessage6.defaultInstances when the class loads.
 */
package app.ads2;

public final class Flags extends ProtoMessage6<Flags, FlagsMessageBuilder> implements ResponseSource {
    public static final Flags DEFAULT_INSTANCE;
    public int bits;
    public int version;

    static {
        Flags flags = new Flags();
        DEFAULT_INSTANCE = flags;
        ProtoMessage6.defaultInstances.put(Flags.class, flags);
    }

    public Flags() {

    }

    @Override
    public final Object dynamicMethod(int method, Object obj, Object obj1) {
        // Case 4 makes a new Flags, case 5 a FlagsMessageBuilder, case 6 the shared default, case
        // 1 the byte 1 and case 3 a MessageInfo; others return null.
        switch(method) {
            case 1: {
                return ((byte)1);
            }
            case 3: {
                Object[] objArr = {"", ""};
                return new MessageInfo(Flags.DEFAULT_INSTANCE, "", objArr);
            }
            case 4: {
                return new Flags();
            }
            case 5: {
                return new FlagsMessageBuilder();
            }
            case 6: {
                return Flags.DEFAULT_INSTANCE;
            }
        }

        return null;
    }
}
