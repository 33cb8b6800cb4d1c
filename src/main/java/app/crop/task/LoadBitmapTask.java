/*
 * Loads a bitmap from a uri into the crop view. It records the source and the requested crop
 * rectangle on the view, then decodes. It then posts to the view's UI handler, which resets
 * rotation to its initial value and applies the bitmap as a drawable. The view's decoding flag is
 * true for the whole run, and errors go to onLoadError.
 */
package app.crop.task;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.editor.crop.CropImageView;

import app.crop.callback.LoadCallback;

public class LoadBitmapTask implements Runnable {

    public final CropImageView cropView;
    public final Uri sourceUri;
    public final RectF cropRect;
    public final boolean animate;
    public final LoadCallback callback;

    public LoadBitmapTask(CropImageView imageView, Uri uri, RectF rect, boolean animated, LoadCallback completion) {
        cropView = imageView;
        sourceUri = uri;
        cropRect = rect;
        animate = animated;
        callback = completion;
    }

    @Override
    public void run() {
        try {
            // initialize
            cropView.decoding.set(true);
            cropView.sourceUri = sourceUri;
            cropView.cropRect = cropRect;
            // Only an animated load resets the source before decoding.
            if (animate) CropImageView.resetSource(cropView, sourceUri);

            // results
            final Bitmap decodedBitmap = CropImageView.decodeBitmap(cropView, sourceUri);
            cropView.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    cropView.rotation = cropView.initialRotation;
                    CropImageView.applyDrawable(cropView, new BitmapDrawable(cropView.getResources(), decodedBitmap));
                }
            });

        } catch (final Exception error) {
            CropImageView.onLoadError(cropView, callback, error);

        } finally {
            // Cleared once decoding and posting return or fail; the drawable may not be applied
            // yet at this point.
            cropView.decoding.set(false);
        }
    }
}
