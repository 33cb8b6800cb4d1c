package app.ads2;

/**
 * Marks an object that keys an ad request (its token).
 */
public interface RequestKey {
}
