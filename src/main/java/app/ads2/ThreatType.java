/*
 * Threat categories, each with a fixed numeric code from 0 to 4.
 */
package app.ads2;

public enum ThreatType implements ReservedInterface {
   SAFE(0),
   DANGEROUS(1),
   UNKNOWN(2),
   POTENTIALLY_UNWANTED(3),
   DANGEROUS_HOST(4);

   public final int code;

   ThreatType(int code) {
      this.code = code;
   }

   @Override
   public final String toString() {
      // For DANGEROUS this yields "<app.ads2.ThreatType@… number=1 name=DANGEROUS>", where the hex
      // part is the identity hash.
      return "<" + ThreatType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.code + " name=" + this.name() + '>';
   }
}
