package app.callbacks;

import android.view.View;

import com.tech.filemanager.Activitys.RecentImageViewrActivity;
import com.tech.filemanager.R;

public class ThumbnailClickListener implements View.OnClickListener {
    public final RecentImageViewrActivity.ThumbnailAdapter pagerHolder;
    public final RecentImageViewrActivity.ThumbnailAdapter.DurationHolder itemHolder;
    public final int seconds;

    public ThumbnailClickListener(RecentImageViewrActivity.ThumbnailAdapter adapter, int seconds, RecentImageViewrActivity.ThumbnailAdapter.DurationHolder holder) {
        this.pagerHolder = adapter;
        this.seconds = seconds;
        this.itemHolder = holder;
    }

    @Override
    public void onClick(View v) {
        // The clicked row's duration in seconds becomes the delay between slides.
        this.pagerHolder.activity.slideShowDelay = this.seconds;
        this.itemHolder.durationText.setTextColor(this.pagerHolder.activity.getResources().getColor(R.color.white));
        this.pagerHolder.activity.secondsIcon.setVisibility(View.VISIBLE);
        this.pagerHolder.activity.closeIcon.setVisibility(View.VISIBLE);
        // Hides the duration list and shows both icons, then redraws the rows, so the chosen one is
        // highlighted.
        this.pagerHolder.activity.durationList.setVisibility(View.GONE);
        this.pagerHolder.notifyDataSetChanged();
    }
}
