/*
 * A Runnable that asks ViewSignals for signals using a context, ad unit id, view and activity.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewTaskRunner implements Runnable {
  public final String adUnitId;
  public final Context context;
  public final View view;
  public final Activity activity;

  public ViewTaskRunner(Context context,
      String adUnitId,
      View view,
      Activity activity) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.view = view;
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Any exception is caught and logged with a fixed event code and -1L. The failure never
    // reaches the executor running this task.
    try {
      ViewSignals.listener.getSignalWithViewAndActivity(this.context, this.adUnitId, this.view, this.activity);
    } catch (Exception e) {
      ViewSignals.networkHelper.logEvent(2021, -1L, e);
    }
  }
}
