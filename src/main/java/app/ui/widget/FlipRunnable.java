/*
 * Drives a repeating flip cycle on a VerticalScrollLayout: each run advances currentIndex, picks
 * in and out animations for that index, applies them to the layout and reposts itself after 4000
 * ms. The layout's currentIndex, customDuration and animationDuration are shared state read and
 * written here.
 */
package app.ui.widget;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.tech.filemanager.Extera.VerticalScrollLayout;
import com.tech.filemanager.R;

public class FlipRunnable implements Runnable {
   public final VerticalScrollLayout layout;

   public FlipRunnable(VerticalScrollLayout layout) {
      this.layout = layout;
   }

   @Override
   public void run() {
      // Index wraps after 3, giving the sequence 0, 1, 2, 3, 0, and so on.
      if (layout.currentIndex < 3) {
         layout.currentIndex++;
      } else {
         layout.currentIndex = 0;
      }
      // These defaults stay in effect for indexes 2 and 3, which have no case below.
      Animation inAnimation = AnimationUtils.loadAnimation(
         layout.getContext(),
         R.anim.group_left_show);
      Animation outAnimation = AnimationUtils.loadAnimation(
         layout.getContext(),
         R.anim.group_right_hide);

      switch (layout.currentIndex) {
         case 0:
            inAnimation = AnimationUtils.loadAnimation(
               layout.getContext(),
               R.anim.group_left_show);
            outAnimation = AnimationUtils.loadAnimation(
               layout.getContext(),
               R.anim.group_right_hide);

            break;
         case 1:

            // Index 1 reverses the direction: enter from the right, leave to the left.
            inAnimation = AnimationUtils.loadAnimation(
               layout.getContext(),
               R.anim.group_right_show);
            outAnimation = AnimationUtils.loadAnimation(
               layout.getContext(),
               R.anim.group_left_hide);
            break;

      }

      // When set, animationDuration replaces the durations from the animation resources for both
      // animations.
      if (layout.customDuration) {
         inAnimation.setDuration(
            layout.animationDuration);
         outAnimation.setDuration(
            layout.animationDuration);
      }

      layout.setInAnimation(inAnimation);
      layout.setOutAnimation(outAnimation);
      // Posts through the layout's own queue, and each run schedules the next one.
      layout.postDelayed(this, 4000);
   }
}
