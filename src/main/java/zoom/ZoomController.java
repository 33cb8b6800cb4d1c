package zoom;

import androidx.viewpager.widget.ViewPager;

import gesture.ControllerBuilder;

/**
 * What a ZoomImageView reads while it handles touches: its settings, and the pager it sits in,
 * which is kept from taking a drag that the zoomed picture can still follow.
 */
public class ZoomController {
    public final ControllerBuilder builder = new ControllerBuilder();
    public ViewPager viewPager;

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
