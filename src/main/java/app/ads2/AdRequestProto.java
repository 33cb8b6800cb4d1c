package app.ads2;

import java.io.IOException;

public final class AdRequestProto extends ProtoMessage6<AdRequestProto, AdRequestBuilder> implements ResponseSource {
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

    public static AdRequestProto parseFrom(ByteString bytes) throws ProtoParseException {
        ProtoMessage6 defaultInstance = AdRequestProto.DEFAULT_INSTANCE;
        ExtensionRegistry registry = ExtensionRegistry.getEmptyRegistry();
        ByteReader reader = bytes.newReader();
        ProtoMessage6 message = (ProtoMessage6) defaultInstance.dynamicMethod(4, null, null);
        try {
            ParseSchema schema = SchemaRegistry.INSTANCE.lookup(message.getClass());
            ReaderAdapter adapter = reader.adapter;
            schema.mergeFrom(message, adapter == null ? new ReaderAdapter(reader) : adapter, registry);
            schema.makeImmutable(message);
        } catch (IOException e) {
            if (e.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) e.getCause();
            }
            throw new ProtoParseException(e.getMessage());
        } catch (RuntimeException e) {
            if (e.getCause() instanceof ProtoParseException) {
                throw (ProtoParseException) e.getCause();
            }
            throw e;
        }
        reader.checkLastTagWas(0);
        ProtoMessage6.checkInitialized(message);
        ProtoMessage6.checkInitialized(message);
        return (AdRequestProto) message;
    }

    public static void setHost(AdRequestProto proto, String host) {
        host.getClass();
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
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new MessageLayout(AdRequestProto.DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            }
            case 3: {
                return new AdRequestProto();
            }
            case 4: {
                return new AdRequestBuilder(null);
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
