/*
 * Seeks the holder's player to the bar's position only when the user lets go of the thumb;
 * progress and start-of-touch events do nothing.
 */
package app.ui.widget;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final ClickListenerHolder controls;

   public SeekBarListener(ClickListenerHolder controls) {
      this.controls = controls;
   }

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Ignore, only perform action when dragging stops.
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      // Not used.
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      try {
         // An IllegalStateException from seekTo is printed and updateProgress still runs; any
         // other failure is printed by the outer catch.
         try {
            this.controls.player.seekTo(seekBar.getProgress());
         } catch (IllegalStateException e) {
            e.printStackTrace();
         }
         ClickListenerHolder.updateProgress(this.controls, seekBar.getProgress());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
