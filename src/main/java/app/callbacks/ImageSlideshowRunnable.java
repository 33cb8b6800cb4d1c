/*
 * Works on ImageViewrActivity's shared fields: slideShowActive gates each tick, images.size()
 * bounds the page index and slideDelay gives seconds between pages.
 */
package app.callbacks;

import android.os.Handler;

import com.tech.filemanager.Activitys.ImageViewrActivity;

// Advances the slideshow by one page and reschedules itself while the slideshow is active.
public class ImageSlideshowRunnable implements Runnable {
    public final ImageViewrActivity activity;

    public ImageSlideshowRunnable(ImageViewrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.slideShowActive) return;
        if (activity.viewPager.getCurrentItem() < activity.images.size() - 1) {
            activity.viewPager.setCurrentItem(activity.viewPager.getCurrentItem() + 1);
        } else {
            // Wraps around: with 3 images, page 2 goes back to 0.
            activity.viewPager.setCurrentItem(0);
        }
        // slideDelay of 2 gives 2000 ms; clearing slideShowActive ends the chain at the next tick.
        new Handler().postDelayed(this, (long) (activity.slideDelay * 1000.0F));
    }
}
