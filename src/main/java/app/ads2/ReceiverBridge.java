package app.ads2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ReceiverBridge extends BroadcastReceiver {
  public final Task2 target;

  public ReceiverBridge(Task2 target) {
    this.target = target;
  }
  @Override
  public void onReceive(Context context, Intent intent) {
    // Every broadcast, whatever its intent, has target check its view again.
    target.check();
  }
}
