/*
 * Parses a small message with three long fields and two string fields, and sets the strings
 * through static helpers that also mark presence bits. parseFrom creates a fresh instance through
 * dynamicMethod and lets the schema registered for the class merge the bytes into it. It then
 * freezes the instance and reports malformed input as InvalidProtocolBufferException. The static
 * block puts DEFAULT_INSTANCE into the shared default-instance map when the class loads.
 */
package app.ads2;

import java.io.IOException;

public final class AdRequestProto extends ProtoMessage6<AdRequestProto, AdRequestProtoBuilder> implements ResponseSource {
    public static final AdRequestProto DEFAULT_INSTANCE = new AdRequestProto();
    public int bitField;
    public long flags;
    public long retryCount;
    public long timeoutMs;
    public String host = "";
    public String path = "";

    static {
        ProtoMessage6.defaultInstances.put(AdRequestProto.class, DEFAULT_INSTANCE);
    }

    public static AdRequestProto parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        ProtoMessage6 defaultInstance = AdRequestProto.DEFAULT_INSTANCE;
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        CodedInputReader reader = bytes.newCodedInput();
        // Code 4 maps to case 3 of dynamicMethod, so this is a new mutable AdRequestProto rather
        // than the shared default.
        ProtoMessage6 message = (ProtoMessage6) defaultInstance.dynamicMethod(4, null, null);
        try {
            MessageSchema schema = MessageSchemaRegistry.DEFAULT.schemaFor(message.getClass());
            StreamReader adapter = reader.readerState;
            // A reader state already attached to the input is reused; otherwise a new StreamReader
            // wraps the reader.
            schema.mergeFrom(message, adapter == null ? new StreamReader(reader) : adapter, registry);
            schema.makeImmutable(message);
        } catch (IOException e) {
            // An IOException whose cause is already an InvalidProtocolBufferException is rethrown
            // unwrapped; any other IOException keeps only its message.
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw new InvalidProtocolBufferException(e.getMessage());
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw (InvalidProtocolBufferException) e.getCause();
            }
            throw e;
        }
        reader.readTagLast(0);
        ProtoMessage6.checkInitialized(message);
        ProtoMessage6.checkInitialized(message);
        return (AdRequestProto) message;
    }

    public static void setHost(AdRequestProto proto, String host) {
        // getClass forces a NullPointerException for a null host before the bit or the field
        // changes, so a failed call leaves the message as it was.
        host.getClass();
        // Bit 1 records that host was set; setPath uses bit 2 for path.
        proto.bitField |= 1;
        proto.host = host;
    }

    public static void setPath(AdRequestProto proto, String path) {
        path.getClass();
        proto.bitField |= 2;
        proto.path = path;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // The code is shifted down by one before matching. 1 returns the byte 1, 3 the message
        // info, 4 a new instance, 5 a builder and 6 the default instance, while 2 or any other
        // value returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageInfo(AdRequestProto.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new AdRequestProto();
            }
            case 4: {
                return new AdRequestProtoBuilder();
            }
            case 5: {
                return AdRequestProto.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
