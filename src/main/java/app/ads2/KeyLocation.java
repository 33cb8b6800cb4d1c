package app.ads2;

/**
 * What kind of key material a key manager handles: a shared secret, one half of a key pair, or a
 * key that stays in a remote key store.
 */
public enum KeyLocation {
    SYMMETRIC,
    ASYMMETRIC_PRIVATE,
    ASYMMETRIC_PUBLIC,
    REMOTE
}
