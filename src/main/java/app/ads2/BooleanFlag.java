/*
 * A Flag2 subtype whose static factory builds flags holding a boxed boolean default.
 */
package app.ads2;

public final class BooleanFlag<T> extends Flag2<T> {
  public BooleanFlag(String name, T defaultValue,
      int valueCase) {
    super(name, defaultValue,
        valueCase);
  }

  public static Flag2<Boolean> newFlag(String name, boolean defaultValue) {
    // The default is boxed with Boolean.valueOf, and the value case is fixed at 1 for every flag
    // made here.
    return new BooleanFlag<>(
        name,
        Boolean.valueOf(defaultValue), 1);
  }
}
