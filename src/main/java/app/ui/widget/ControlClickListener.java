/*
 * Forwards each click on its view to the shared holder's onControlClick and keeps no state of its
 * own.
 */
package app.ui.widget;

import android.view.View;

public class ControlClickListener implements View.OnClickListener {
   public final ClickListenerHolder controls;

   public ControlClickListener(ClickListenerHolder controls) {
      this.controls = controls;
   }

   @Override
   public void onClick(View v) {
      controls.onControlClick();
   }
}
