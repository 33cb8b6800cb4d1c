package app.ads2;

/** The ECIES data-encapsulation helper: holds the key template of the AEAD that seals the payload. */
public final class HashTypeWrapper {
    public final ProtoMessage2 demTemplate;

    public HashTypeWrapper(ProtoMessage2 demTemplate) {
        this.demTemplate = demTemplate;
    }
}
