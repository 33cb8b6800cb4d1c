package util;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * The thumbnails of a folder list: whether they are shown, their size for the view mode, and the
 * loads pending for each row's image (kept in the image's tag).
 */
public class ThumbnailLoader {

    public final Context context;
    public final int threads;
    public boolean thumbnailsEnabled = true;
    public int viewMode;

    public ThumbnailLoader(Context context, int threads) {
        this.context = context;
        this.threads = threads;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Cancels the load pending for the image, so that a late thumbnail never lands in a reused row.
     */
    public void stopLoading(ImageView imageView) {
        final Object tag = imageView.getTag();
        if (tag instanceof AsyncTask) {
            ((AsyncTask<?, ?, ?>) tag).cancel(true);
            imageView.setTag(null);
        }
    }
}
