package app.ads2;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holder for a shared {@link Context}.
 */
public final class AppContextHolder
{
  /**
   * Lint warns when a Context is reachable from a static field.
   */
  @SuppressLint("StaticFieldLeak")
  public static final AppContextHolder instance = new AppContextHolder();

  /**
   * Starts null until a caller assigns it.
   */
  public Context context;
}
