/*
 * Holds the DEM template, gives a default one when none is set, and registers its own default
 * instance when the class loads.
 */
package app.ads2;

/** The ECIES data-encapsulation parameters: the key template of the AEAD that seals the payload. */
public final class KeyParams extends ProtoMessage6<KeyParams, RequestBuilder3> implements ResponseSource {
    public static final KeyParams DEFAULT_INSTANCE;
    public ProtoMessage2 aeadDem_;

    /**
     * Never returns null: an unset aeadDem_ gives ProtoMessage2's default instance.
     */
    public final ProtoMessage2 getDemParams() {
        ProtoMessage2 template = this.aeadDem_;
        return template == null ? ProtoMessage2.DEFAULT_INSTANCE : template;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The switch is on i - 1, so i = 3 reaches case 2 and builds this message's MessageInfo,
        // while i = 2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new KeyParams();
            case 4:
                return new RequestBuilder3();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        KeyParams params = new KeyParams();
        DEFAULT_INSTANCE = params;
        ProtoMessage6.defaultInstances.put(KeyParams.class, params);
    }
}
