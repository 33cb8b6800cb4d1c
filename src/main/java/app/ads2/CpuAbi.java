/*
 * Gives each CPU ABI constant a fixed integer number, with 1 and 3 left unused. It prints each
 * constant with its class name, identity hash, number and name.
 */
package app.ads2;

/** Enum representing the ABI of the CPU architecture. */
public enum CpuAbi implements NumberedEnum {
  UNSUPPORTED(0),
  ARM7(2),
  X86(4),
  ARM64(5),
  X86_64(6),
  UNKNOWN(999);

  public final int number;

  private CpuAbi(int value) {
    this.number = value;
  }

  @Override
  public final String toString() {
    return "<" + CpuAbi.class.getName()
        + "@" + Integer.toHexString(System.identityHashCode(this))
        + " number=" + number
        + " name=" + name()
        + ">";
  }
}
