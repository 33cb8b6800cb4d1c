/*
 * Message type for an ECIES private key, holding an int field, the public key params and the raw
 * key bytes, with a shared default registered at class load. dynamicMethod answers the message
 * runtime by code: 4 gives a new key, 5 an EmptyKeyProto, 6 the default, 3 message info, 1 the
 * byte 1, any other null.
 */
package app.ads2;

public final class EciesPrivateKey extends ProtoMessage6<EciesPrivateKey, EmptyKeyProto> implements ResponseSource {

    public static final EciesPrivateKey DEFAULT_INSTANCE;
    public int bitField;
    public EciesPublicKey params;
    /**
     * Starts empty; EciesPrivateKeyManager.validateKey rejects a key whose bytes are still empty.
     */
    public ByteString keyValue = ByteString.EMPTY;

    static {
        DEFAULT_INSTANCE = new EciesPrivateKey();
        ProtoMessage6.defaultInstances.put(EciesPrivateKey.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {
        switch (method) {
            case 0x1:
                return (byte) 0x1;
            case 0x3: {
                Object[] objects = new Object[3];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0x4:
                return new EciesPrivateKey();
            case 0x5:
                return new EmptyKeyProto(null);
            case 0x6: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
