package app.config;

import java.io.Serializable;

/**
 * Implementation detail of the {@code Optional} API.
 */
public abstract class OptionalBase<T> implements Serializable {
  public abstract boolean isPresent();

  public abstract T get();
}
