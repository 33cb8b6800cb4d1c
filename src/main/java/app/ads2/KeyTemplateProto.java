/*
 * Message with params, status, key id and output prefix type fields. Its getters turn raw ints
 * into enums and fill in defaults: getParams never returns null, and both enum getters map any
 * unlisted int to UNRECOGNIZED. The shared default instance is created and registered with
 * ProtoMessage6 when the class loads.
 */
package app.ads2;

public final class KeyTemplateProto extends ProtoMessage6<KeyTemplateProto, ProtoBuilderB> implements ResponseSource {
    public static final KeyTemplateProto DEFAULT_INSTANCE;
    /**
     * Null means unset; read it through getParams.
     */
    public KeyParamsProto params;
    /**
     * Raw status int; getStatus maps 0 to 3 and turns anything else into UNRECOGNIZED.
     */
    public int status_;
    public int keyId;
    /**
     * Raw prefix int; getOutputPrefixType maps 0 to 4.
     */
    public int outputPrefixType_;

    /**
     * Same dispatch as the other messages: 1 gives byte 1, 3 the MessageInfo, 4 a new message, 5 a
     * new ProtoBuilderB and 6 the default instance; 2 and any other value give null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new KeyTemplateProto();
            case 4:
                return new ProtoBuilderB();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * Falls back to the shared KeyParamsProto default, so callers can read params without a null
     * check.
     */
    public final KeyParamsProto getParams() {
        KeyParamsProto keyParamsProto = this.params;
        return keyParamsProto == null ? KeyParamsProto.DEFAULT_INSTANCE : keyParamsProto;
    }

    /**
     * Example: status_ 2 gives DISABLED, while 7 or -1 reaches default, becomes null and is
     * returned as UNRECOGNIZED.
     */
    public final KeyStatus getStatus() {
        KeyStatus keyStatus;
        switch (this.status_) {
            case 0:
                keyStatus = KeyStatus.UNKNOWN_STATUS;
                break;
            case 1:
                keyStatus = KeyStatus.ENABLED;
                break;
            case 2:
                keyStatus = KeyStatus.DISABLED;
                break;
            case 3:
                keyStatus = KeyStatus.DESTROYED;
                break;
            default:
                keyStatus = null;
                break;
        }
        return keyStatus == null ? KeyStatus.UNRECOGNIZED : keyStatus;
    }

    /**
     * Example: 3 gives RAW, while 5 reaches default and returns UNRECOGNIZED.
     */
    public final OutputPrefixType getOutputPrefixType() {
        OutputPrefixType outputPrefixType;
        switch (this.outputPrefixType_) {
            case 0:
                outputPrefixType = OutputPrefixType.UNKNOWN_PREFIX;
                break;
            case 1:
                outputPrefixType = OutputPrefixType.TINK;
                break;
            case 2:
                outputPrefixType = OutputPrefixType.LEGACY;
                break;
            case 3:
                outputPrefixType = OutputPrefixType.RAW;
                break;
            case 4:
                outputPrefixType = OutputPrefixType.CRUNCHY;
                break;
            default:
                outputPrefixType = null;
                break;
        }
        return outputPrefixType == null ? OutputPrefixType.UNRECOGNIZED : outputPrefixType;
    }

    static {
        KeyTemplateProto keyTemplateProto = new KeyTemplateProto();
        DEFAULT_INSTANCE = keyTemplateProto;
        ProtoMessage6.defaultInstances.put(KeyTemplateProto.class, keyTemplateProto);
    }
}
