/*
 * Holds a single value of type V, fixed at construction, with null allowed.
 */
package app.ads2;

public final class ValueHolder<V> {
   public final V value;

   public ValueHolder(V value) {
      this.value = value;
   }
}
