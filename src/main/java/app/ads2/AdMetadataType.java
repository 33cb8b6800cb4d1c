package app.ads2;

/**
 * The element type of AdMetadataMessage's converter; only named there.
 */
public interface AdMetadataType {}
