/*
 * Applies an already decoded bitmap to the crop view after restoring its initial rotation. This is
 * the same final step LoadBitmapTask posts after decoding, done here without decoding or any
 * loading flag.
 */
package app.crop.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.editor.crop.CropImageView;

public class SetBitmapTask implements Runnable {

    public final CropImageView cropView;
    public final Bitmap bitmap;

    public SetBitmapTask(CropImageView imageView, Bitmap bitmap) {
        cropView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        cropView.rotation = cropView.initialRotation;
        CropImageView.applyDrawable(cropView, new BitmapDrawable(cropView.getResources(), bitmap));
    }
}
