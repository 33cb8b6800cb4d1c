package app.callbacks;

import android.view.View;

import com.tech.filemanager.Activitys.ImageViewrActivity;
import com.tech.filemanager.R;

public class ImageThumbnailClickListener implements View.OnClickListener {
    public final ImageViewrActivity.DurationAdapter holder;
    public final int seconds;
    public final ImageViewrActivity.DurationAdapter.DurationViewHolder item;

    public ImageThumbnailClickListener(ImageViewrActivity.DurationAdapter holder, int seconds,
            ImageViewrActivity.DurationAdapter.DurationViewHolder item) {
        this.holder = holder;
        this.seconds = seconds;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The clicked row's duration (1 to 5 s) becomes the delay between slides.
        holder.activity.slideDelay = seconds;
        item.durationText.setTextColor(holder.activity.getResources().getColor(R.color.white));
        holder.activity.secondsIcon.setVisibility(View.VISIBLE);
        holder.activity.closeIcon.setVisibility(View.VISIBLE);
        holder.activity.durationList.setVisibility(View.GONE);
        // After the choice the list is hidden and the rows are redrawn, so the chosen one is
        // highlighted.
        holder.notifyDataSetChanged();
    }
}
