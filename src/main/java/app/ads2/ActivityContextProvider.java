package app.ads2;

import android.app.Activity;
import android.content.Context;

/**
 * Provides access to a Context or Activity.
 */
public interface ActivityContextProvider {
  Activity getActivity();

  Context getContext();
}
