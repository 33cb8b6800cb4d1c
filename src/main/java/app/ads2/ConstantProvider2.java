/*
 * Supplier that returns the same ScreenMetrics it was built with on every get.
 */
package app.ads2;

public final class ConstantProvider2 implements Supplier {
   public final ScreenMetrics value;

   @Override
   public final Object get() {
      return this.value;
   }

   public ConstantProvider2(ScreenMetrics value) {
      this.value = value;
   }
}
