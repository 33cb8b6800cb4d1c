package app.config;

/** An entry of an {@link ItemsMessage}. Its fields are not described here: what it holds is kept as unknown fields and written back. */
public final class Settings2 extends GeneratedMessage<Settings2, Settings2Builder> implements InstanceFactory {
    public static final Settings2 DEFAULT_INSTANCE;

    static {
        Settings2 message = new Settings2();
        DEFAULT_INSTANCE = message;
        GeneratedMessage.DEFAULT_INSTANCES.put(Settings2.class, message);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0: return (byte) 1;
            // no fields described
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "\1\0", new Object[0]);
            case 3: return new Settings2();
            case 4: return new Settings2Builder();
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
