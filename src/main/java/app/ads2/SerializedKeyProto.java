/*
 * Message type that holds key info, key parameters and an output format code, with getters that
 * return default instances for unset fields. One DEFAULT_INSTANCE is registered in the base
 * class's shared map at class load. dynamicMethod returns that instance, a fresh message or a
 * builder, depending on the request code.
 */
package app.ads2;

public final class SerializedKeyProto extends ProtoMessage6<SerializedKeyProto, SerializedKeyProtoBuilder> implements ResponseSource {
    public static final SerializedKeyProto DEFAULT_INSTANCE = new SerializedKeyProto();
    public KeyInfo keyInfo_;
    public KeyParams params_;
    public int outputFormat_;

    static {
        // Runs at class initialization, so the default can be found through the shared map before
        // any other instance exists.
        ProtoMessage6.defaultInstances.put(SerializedKeyProto.class, DEFAULT_INSTANCE);
    }

    public final KeyInfo getKeyInfo() {
        KeyInfo keyInfo = this.keyInfo_;
        // An unset field reads as KeyInfo.DEFAULT_INSTANCE, so this getter never returns null.
        return keyInfo == null ? KeyInfo.DEFAULT_INSTANCE : keyInfo;
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        return keyParams == null ? KeyParams.DEFAULT_INSTANCE : keyParams;
    }

    public final OutputFormat getOutputFormat() {
        OutputFormat outputFormat;
        int format = this.outputFormat_;
        // Codes 0 to 3 map to their enum constants. Any other stored value, such as 7 or -1, falls
        // to default and comes back as UNRECOGNIZED rather than null.
        switch (format) {
            case 0:
                outputFormat = OutputFormat.UNKNOWN_FORMAT;
                break;
            case 1:
                outputFormat = OutputFormat.UNCOMPRESSED;
                break;
            case 2:
                outputFormat = OutputFormat.COMPRESSED;
                break;
            case 3:
                outputFormat = OutputFormat.DO_NOT_USE_CRUNCHY_UNCOMPRESSED;
                break;
            default:
                outputFormat = null;
                break;
        }
        return outputFormat == null ? OutputFormat.UNRECOGNIZED : outputFormat;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object arg2) {
        // The code is shifted down by one, so method 4 lands on case 3 and builds a new message,
        // and any code outside 1 to 6 returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SerializedKeyProto();
            case 4:
                return new SerializedKeyProtoBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
