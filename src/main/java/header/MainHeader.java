package header;

/** The block after the archive's mark: what holds for all of its entries. */
public class MainHeader {
  public static final int VOLUME = 0x0001;
  public static final int SOLID = 0x0008;
  public static final int NEW_NUMBERING = 0x0010;
  public static final int ENCRYPTED_HEADERS = 0x0080;

  /** The first format ("RE~^" mark): 16-bit checksums and other header layouts. */
  public final boolean oldFormat;
  public final int flags;
  /** Volumes are named name.part1.rar, name.part2.rar, ... rather than name.rar, name.r00, ... */
  public final boolean newNumbering;

  public MainHeader(final boolean oldFormat, final int flags) {
    this.oldFormat = oldFormat;
    this.flags = flags;
    this.newNumbering = !oldFormat && (flags&NEW_NUMBERING)!=0;
  }
}
