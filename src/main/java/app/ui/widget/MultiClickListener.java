/*
 * Fans one click out to every listener in the holder's clickListeners in iteration order; if one
 * throws, later ones are not called.
 */
package app.ui.widget;

import android.view.View;

public class MultiClickListener implements View.OnClickListener {
   public final ClickListenerHolder controls;

   public MultiClickListener(ClickListenerHolder controls) {
      this.controls = controls;
   }

   @Override
   public void onClick(View v) {
      for (View.OnClickListener listener : this.controls.clickListeners) {
         listener.onClick(v);
      }
   }
}
