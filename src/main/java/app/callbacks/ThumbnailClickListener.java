package app.callbacks;

import android.view.View;

import com.tech.filemanager.Activitys.RecentImageViewrActivity;
import com.tech.filemanager.R;

public class ThumbnailClickListener implements View.OnClickListener {
    public final RecentImageViewrActivity.ThumbnailAdapter pagerHolder;
    public final RecentImageViewrActivity.ThumbnailAdapter.DurationHolder itemHolder;
    public final int position;

    public ThumbnailClickListener(RecentImageViewrActivity.ThumbnailAdapter adapter, int pos, RecentImageViewrActivity.ThumbnailAdapter.DurationHolder holder) {
        this.pagerHolder = adapter;
        this.position = pos;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // The slideshow reads this value as seconds, so clicking position 3 gives 3 seconds
        // between slides and position 0 gives no delay.
        this.pagerHolder.activity.slideShowDelay = this.position;
        this.itemHolder.durationText.setTextColor(this.pagerHolder.activity.getResources().getColor(R.color.white));
        this.pagerHolder.activity.secondsIcon.setVisibility(View.VISIBLE);
        this.pagerHolder.activity.closeIcon.setVisibility(View.VISIBLE);
        // Hides the duration list and shows both icons, then redraws the rows, so the chosen one is
        // highlighted.
        this.pagerHolder.activity.durationList.setVisibility(View.GONE);
        this.pagerHolder.notifyDataSetChanged();
    }
}
