package app.ads2;

/**
 * The object that ObjectProvider supplies, a new one on each get(); no code reads its parts.
 */
public final class DefaultObject {
}
