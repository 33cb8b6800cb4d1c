/*
 * Listener whose onResult does nothing with any error, including null.
 */
package app.ads2;

import javax.annotation.Nullable;

public final class NoOpHandler extends AdInspectorClosedListenerStub {

  @Override
  public void onResult(@Nullable AdError2 error) {}
}
