package error;

/**
 * An archive that cannot be read: a checksum that does not match, a block that is not one of the
 * archive's, or a feature of the format that this reader does not handle.
 */
public class ArchiveException extends Exception {

  public enum Type {
    /** A header's or an entry's checksum differs from the one stored. */
    crcError,
    /** The bytes are not an archive, or a header is cut short. */
    badArchive,
    /** Encrypted, solid, multimedia or newer-format data. */
    unsupportedFormat,
    /** The entry goes on in a volume that was not used. */
    incomplete
  }

  public final Type type;

  public ArchiveException(final Type type) {
    super(type.name());
    this.type = type;
  }
}
