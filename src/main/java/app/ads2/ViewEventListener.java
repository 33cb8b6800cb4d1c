/*
 * Interface for a component that builds signal strings from a context, optionally with a view, an
 * activity and an extra string. It also receives layout changes, touch events and view clicks.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewEventListener {
  String getSignal(Context context);

  String getSignalWithActivity(Context context, View view, Activity activity);

  String getSignalWithView(Context context, String str, View view);

  String getSignalWithViewAndActivity(
      Context context, String str, View view, Activity activity);

  void onLayoutChanged(int i, int i2, int i3);

  void onTouchEvent(MotionEvent motionEvent);

  void onViewClicked(View view);
}
