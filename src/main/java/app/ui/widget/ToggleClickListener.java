/*
 * Forwards each click on its view to the shared holder's onToggleClick and keeps no state itself.
 */
package app.ui.widget;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
   public final ClickListenerHolder controls;

   public ToggleClickListener(ClickListenerHolder controls) {
      this.controls = controls;
   }

   @Override
   public void onClick(View v) {
      controls.onToggleClick();
   }
}
