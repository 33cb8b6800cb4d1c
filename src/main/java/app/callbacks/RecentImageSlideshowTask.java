/*
 * Advances the recent-image pager by one page and schedules itself again after the chosen delay,
 * looping for as long as the activity's slideshow flag stays set.
 */
package app.callbacks;

import android.os.Handler;

import com.tech.filemanager.Activitys.RecentImageViewrActivity;

public class RecentImageSlideshowTask implements Runnable {
    public final RecentImageViewrActivity slideshowViewer;

    public RecentImageSlideshowTask(RecentImageViewrActivity recentImageViewrActivity) {
        this.slideshowViewer = recentImageViewrActivity;
    }

    @Override
    public void run() {
        // Clearing the flag ends the loop, since no further post is made.
        if (!this.slideshowViewer.slideShowRunning) {
            return;
        }
        // With 5 images, index 4 is last and wraps back to 0.
        if (this.slideshowViewer.viewPager.getCurrentItem() < this.slideshowViewer.imageList.size() - 1) {
            this.slideshowViewer.viewPager.setCurrentItem(slideshowViewer.viewPager.getCurrentItem() + 1);
        } else {
            this.slideshowViewer.viewPager.setCurrentItem(0);
        }
        // Reschedule the next slide; the delay is in seconds.
        new Handler().postDelayed(this, (long) (this.slideshowViewer.slideShowDelay * 1000.0f));
    }
}
