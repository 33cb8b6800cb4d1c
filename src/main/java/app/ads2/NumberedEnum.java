package app.ads2;

/**
 * Marks an enum of a message field whose constants carry the number written to the wire.
 */
public interface NumberedEnum {
}
