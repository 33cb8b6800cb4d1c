/*
 * Generated message with an enabled flag, optional header and footer lists, and a number, plus a
 * presence bit field. dynamicMethod dispatches on a 1-based code: 1 returns the byte 1 and 2
 * returns null, 3 returns the message info, 4 returns a new empty message, 5 returns a builder,
 * and 6 returns the shared default. Any other code returns null. The static block builds that
 * default and registers it by class.
 */
package app.config;

public final class ProtoMessage extends GeneratedMessage<ProtoMessage, ProtoMessageBuilder> implements InstanceFactory {
    public static final ProtoMessage DEFAULT_INSTANCE;
    public int bitField0;
    public boolean enabled;
    public ParamListProto header;
    public ParamListProto footer;
    public int number;

    /**
     * A missing header reads as the empty default list rather than null.
     */
    public final ParamListProto getHeaderOrDefault() {
        ParamListProto header = this.header;
        return header == null ? ParamListProto.DEFAULT_INSTANCE : header;
    }

    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        boolean initialized;
        // Shifting by one makes code 1 map to case 0; for example, code 3 becomes case 2 and
        // returns the RawMessageInfo.
        switch(method - 1) {
            case 0:
                initialized = true;
                break;
            case 1:
                initialized = false;
                break;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                initialized = false;
        }

        // Codes 1 and 2 differ only here: 1 gives (byte)1 and 2 gives null.
        return initialized ? (byte)1 : null;
    }

    static {
        DEFAULT_INSTANCE = new ProtoMessage();
        // Registering in the shared DEFAULT_INSTANCES map is what lets lookups by class, such as
        // the one in MessageInfoFactory, find this default.
        GeneratedMessage.DEFAULT_INSTANCES.put(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
