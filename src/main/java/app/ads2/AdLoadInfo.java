package app.ads2;

/**
 * What a certificate callback is told about the load it belongs to (AdViewListener).
 */
public interface AdLoadInfo {
}
