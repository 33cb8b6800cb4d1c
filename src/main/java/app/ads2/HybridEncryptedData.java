/*
 * A message holding a list of byte chunks, a hash byte string and an int key type. It registers
 * its default instance when the class loads and answers the base class's numbered operations.
 */
package app.ads2;

/** An encrypted payload: its chunks, the hash of the plain bytes, and the kind of key used. */
public final class HybridEncryptedData extends ProtoMessage6<HybridEncryptedData, HybridEncryptedDataBuilder> implements ResponseSource {
    public static final HybridEncryptedData DEFAULT_INSTANCE = new HybridEncryptedData();
    public int bitField0;
    /**
     * Starts as the shared empty list. The builder swaps in a growable copy before it adds
     * anything.
     */
    public ProtoList<ByteString> chunks = (ProtoList<ByteString>) (ProtoList) ProtoLists.EMPTY_LIST;
    public ByteString hashBytes = ByteString.EMPTY;
    public int keyType;

    static {
        // Puts the default instance in the base class's map under this class, so it can be looked
        // up by type.
        ProtoMessage6.defaultInstances.put(HybridEncryptedData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The operation number is shifted down by one. Operation 1 gives the byte 1, operation 3
        // gives message info with an empty schema, 4 gives a new message, 5 gives a builder and 6
        // gives the default instance. Operation 2 and every other number give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new HybridEncryptedData();
            case 4:
                return new HybridEncryptedDataBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
