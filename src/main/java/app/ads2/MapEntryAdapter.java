/*
 * Looks up extensions in a registry by message key and field number.
 */
package app.ads2;

public final class MapEntryAdapter extends DescriptorFactory {
    @Override
    public final FieldSet ofObject(Object message) {
        FieldSet messageType = ((ExtendableMessage) message).extensions;

        throw null;
    }

    @Override
    public final FieldSet ofValue(Object message) {

        ExtendableMessage extensible = (ExtendableMessage) message;
        throw null;
    }

    @Override
    public final Object parseField(ExtensionRegistry registry, SerializableMessage key, int fieldNumber) {
        // The lookup key pairs the message with the field number. The found value is cast to
        // AdsConstants, and a missing entry yields null.
        return (AdsConstants) registry.extensions.get(new IdentityKey(key, fieldNumber));
    }
}
