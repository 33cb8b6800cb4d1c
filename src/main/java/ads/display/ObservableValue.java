package ads.display;

import app.ads2.SettableFutureImpl;

/**
 * A future whose value is set explicitly.
 *
 * @param <T> the type of the value returned.
 */
public final class ObservableValue<T> extends SettableFutureImpl<T> {

  /** Sets the value making the future ready. */
  public void setValue(T value) {
    // The value goes to the inherited set; this class keeps no state.
    super.set(value);
  }
}
