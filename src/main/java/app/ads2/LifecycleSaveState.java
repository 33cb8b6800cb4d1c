/*
 * Registrar that does not keep the callbacks it is given: it replays one save-instance-state event
 * on them straight away, using the stored activity and bundle.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleSaveState implements LifecycleCallbacksRegistrar {
   public final Activity activity;
   public final Bundle outState;

   @Override
   public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
      callbacks.onActivitySaveInstanceState(this.activity, this.outState);
   }

   public LifecycleSaveState(Activity activity, Bundle bundle) {
      this.activity = activity;
      this.outState = bundle;
   }
}
