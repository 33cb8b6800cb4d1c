package app.callbacks;

import android.view.View;

import com.tech.filemanager.Activitys.ImageViewrActivity;
import com.tech.filemanager.R;

public class ImageThumbnailClickListener implements View.OnClickListener {
    public final ImageViewrActivity.DurationAdapter holder;
    public final int position;
    public final ImageViewrActivity.DurationAdapter.DurationViewHolder item;

    public ImageThumbnailClickListener(ImageViewrActivity.DurationAdapter holder, int position,
            ImageViewrActivity.DurationAdapter.DurationViewHolder item) {
        this.holder = holder;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The clicked row's position becomes the delay in seconds: row 3 gives 3 s, and row 0
        // gives no pause between slides.
        holder.activity.slideDelay = position;
        item.durationText.setTextColor(holder.activity.getResources().getColor(R.color.white));
        holder.activity.secondsIcon.setVisibility(View.VISIBLE);
        holder.activity.closeIcon.setVisibility(View.VISIBLE);
        holder.activity.durationList.setVisibility(View.GONE);
        // After the choice the list is hidden and the rows are redrawn, so the chosen one is
        // highlighted.
        holder.notifyDataSetChanged();
    }
}
