/*
 * Supplier that returns the registry's instance field as it is at each get call, not a value
 * captured at construction.
 */
package app.ads2;

public final class ClassFactory implements Supplier {
   public final ListenerRegistry source;

   @Override
   public final Object get() {
      return this.source.instance;
   }

   public ClassFactory(ListenerRegistry source) {
      this.source = source;
   }
}
