/*
 * NonNullDefaults implementation whose constructor ignores its ResultCallback3 argument.
 */
package app.ads2;

import app.setup.NonNullDefaults;

public final class EmptyListenerAdapter implements NonNullDefaults {
  public EmptyListenerAdapter(ResultCallback3 e) {}
}
