/*
 * Protobuf message holding one ProtoMessage13 key data field. The static block registers the
 * shared default instance by class, setKeyData stores a value after a null check, and
 * dynamicMethod answers the runtime's requests for schema info, instances, builders and the
 * default.
 */
package app.ads2;

public final class CustomerKeyProto extends ProtoMessage6<CustomerKeyProto, ProtoBuilder7> implements ResponseSource {
    public static final CustomerKeyProto DEFAULT_INSTANCE;
    public int bitField;
    public ProtoMessage13 keyData;

    static {
        CustomerKeyProto instance = new CustomerKeyProto();
        DEFAULT_INSTANCE = instance;
        ProtoMessage6.defaultInstances.put(CustomerKeyProto.class, instance);
    }

    public static void setKeyData(CustomerKeyProto proto, ProtoMessage13 data) {
        // The getClass call throws NullPointerException for null data, so keyData is never set to
        // null through this method.
        data.getClass();
        proto.keyData = data;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted by one: 1 gives byte 1, 3 the schema info, 4 a new message, 5 a
        // new builder and 6 the default; 2 and any other value give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new CustomerKeyProto();
            case 4:
                return new ProtoBuilder7(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
