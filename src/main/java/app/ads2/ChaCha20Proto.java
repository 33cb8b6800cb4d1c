/*
 * Protobuf message with a version and a key size, keyed to its own builder class. The static block
 * creates the shared default instance and registers it by class. dynamicMethod serves the
 * runtime's requests for initialization state, schema info, new instances, builders and the
 * default.
 */
package app.ads2;

public final class ChaCha20Proto extends ProtoMessage6<ChaCha20Proto, ChaCha20ProtoBuilder> implements ResponseSource {
    public static final ChaCha20Proto DEFAULT_INSTANCE;
    public int bitField;
    public int version = 0;
    public long keySize = -1;

    static {
        ChaCha20Proto instance = new ChaCha20Proto();
        DEFAULT_INSTANCE = instance;
        // Registering the default in the shared map lets generic code find this message's default
        // instance by its class.
        ProtoMessage6.defaultInstances.put(ChaCha20Proto.class, instance);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted by one: 1 returns byte 1, 3 returns the schema MessageInfo, 4 a
        // new message, 5 a new builder and 6 the default instance; 2 and any other value return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", FieldVerifier.INSTANCE, ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ChaCha20Proto();
            case 4:
                return new ChaCha20ProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
