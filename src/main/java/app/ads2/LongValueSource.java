package app.ads2;

/**
 * Narrows ProtoList to Long elements and declares no members of its own.
 */
public interface LongValueSource extends ProtoList<Long> {
}
