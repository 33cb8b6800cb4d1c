package app.ads2;

public final class MapEntryAdapter extends DescriptorFactory {
    @Override
    public final FieldInfo ofObject(Object message) {
        FieldInfo messageType = ((MessageHolder) message).descriptor;

        throw null;
    }

    @Override
    public final FieldInfo ofValue(Object message) {

        MessageHolder extensible = (MessageHolder) message;
        throw null;
    }

    @Override
    public final Object parseField(ExtensionRegistry registry, Key2 key, int fieldNumber) {
        return (AdsConstants<?, ?>) registry.extensions.get(new IdentityKey(key, fieldNumber));
    }
}
