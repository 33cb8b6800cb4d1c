package app.ads2;

/** Hashes a piece of page text to the bytes a content fingerprint is made of. */
public abstract class DigestBase {
    public abstract byte[] hash(String text);
}
