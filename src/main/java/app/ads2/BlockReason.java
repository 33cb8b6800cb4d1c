/*
 * Enum of block reasons, each carrying a numeric code starting at 1.
 */
package app.ads2;

public enum BlockReason implements ReservedInterface {
  BLOCKED_REASON_UNKNOWN(1),
  BLOCKED_REASON_BACKGROUND(2);

  public final int code;

  /**
   * @param number The number of the enum to assign
   */
  BlockReason(int number) {
    code = number;
  }

  @Override
  public String toString() {
    // Debug form with identity hash, code and name, for example ending in number=2
    // name=BLOCKED_REASON_BACKGROUND.
    return "<".concat(BlockReason.class.getName()).concat("@").concat(Integer.toHexString(System.identityHashCode(this))).concat(" number=").concat(Integer.toString(code)).concat(" name=").concat(name()).concat(">");
  }
}
