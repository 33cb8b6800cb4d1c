package app.ads2;

/**
 * The session part of an AdSignalsMessage (its sub-message field "sessionInfo"); its fields are not
 * read or set by the client.
 */
public final class SessionInfo extends ProtoMessage6<SessionInfo, SessionInfo.Builder> implements ResponseSource {
    public static final SessionInfo DEFAULT_INSTANCE;

    static {
        SessionInfo sessionInfo = new SessionInfo();
        DEFAULT_INSTANCE = sessionInfo;
        ProtoMessage6.defaultInstances.put(SessionInfo.class, sessionInfo);
    }

    public int bitField;

    @Override
    public final Object dynamicMethod(int option, Object obj, Object obj2) {
        switch (option - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField"});
            case 3:
                return new SessionInfo();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /** Builder for SessionInfo, starting from its default instance. */
    public static final class Builder extends MessageBuilderBase<SessionInfo, Builder> implements ResponseSource {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
