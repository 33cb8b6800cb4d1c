/*
 * Typed flag with a name, default value and type code; get reads the value through the reader
 * installed in SettingsHolder, picking the reader method from the type code.
 */
package app.ads2;

/**
 * A typed flag whose value is read from the installed settings reader.
 */
public class Flag2<T> {
  public static Flag2<Boolean> booleanFlag(String name, boolean defaultValue) {
    return new Flag2<>(name, Boolean.valueOf(defaultValue), 1 /*BOOLEAN*/);
  }

  public static Flag2<String> stringFlag(String name, String defaultValue) {
    return new Flag2<>(name, defaultValue, 4);
  }

  public static Flag2<Long> longFlag(String name, long defaultValue) {
    return new Flag2<>(name, Long.valueOf(defaultValue), 2);
  }

  public final String name;

  public final T defaultValue;

  public final int valueType;

  public Flag2(String name, T defaultValue, int valueType) {
    this.name = name;
    this.defaultValue = defaultValue;
    this.valueType = valueType;
  }

  @SuppressWarnings("unchecked")
  public final T get() {
    // get fails with IllegalStateException until a reader has been installed.
    SettingsReader reader = SettingsHolder.reader.get();
    if (reader == null) {
      throw new IllegalStateException("Flag is not initialized.");
    }
    // Lookup the expected type.
    switch (valueType - 1) {
      // Type codes are shifted down by one: longFlag's code 2 reaches case 1 and getLong, while
      // stringFlag's code 4 has no case and falls through to getString.
      case 0: // BOOLEAN
        return (T)
            (Boolean)
                (reader.getBoolean(name, ((Boolean) defaultValue)));
      case 1: // LONG
        return (T) (Long) (reader.getLong(name, (Long) defaultValue));
      case 2: // DOUBLE
        return (T)
            (Double)
                (reader.getDouble(name, (Double) defaultValue));
      default:
    }
    return (T) (String) (reader.getString(name, (String) defaultValue));
  }
}
