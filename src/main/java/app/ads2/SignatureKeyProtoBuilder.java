/*
 * Builds SignatureKeyProto messages through MessageBuilderBase, which holds all the building
 * logic; the class adds only its two constructors.
 */
package app.ads2;

/**
 * Builder for SignatureKeyProto; starts from SignatureKeyProto's default instance.
 */
public final class SignatureKeyProtoBuilder extends MessageBuilderBase<SignatureKeyProto, SignatureKeyProtoBuilder> implements ResponseSource {
    public SignatureKeyProtoBuilder() {
        super(SignatureKeyProto.defaultInstance);
    }

    /**
     * The marker is never read, so this constructor gives the same builder as the no-argument one.
     */
    public SignatureKeyProtoBuilder(EmptyMarker3 marker) {
        super(SignatureKeyProto.defaultInstance);
    }
}
