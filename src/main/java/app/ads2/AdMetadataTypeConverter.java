package app.ads2;

/**
 * Fixes the Integer-to-AdMetadataType pair of AdMetadataMessage's converter.
 */
public final class AdMetadataTypeConverter implements Converter2<Integer, AdMetadataType> {}
