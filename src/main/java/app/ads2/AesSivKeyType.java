package app.ads2;

/** The AES-SIV key type: its type URL and the proto class of its keys. */
public final class AesSivKeyType {
    public final String typeUrl = "type.googleapis.com/google.crypto.tink.AesSivKey";
    public final Class<AesSivKey> keyClass = AesSivKey.class;
}
