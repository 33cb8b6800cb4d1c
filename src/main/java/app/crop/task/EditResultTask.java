/*
 * Decodes the crop view's current source and posts the result to the view's UI handler for the
 * editor screen. The view's loading flag is held while decoding. The posted runnable scales the
 * bitmap to the editor image's width and installs it as the editor's bitmaps. It then starts a
 * preview task, clears overlays and painting, removes the crop fragment and tells the crop
 * fragment that cropping finished. Any exception before posting goes to onLoadError with the same
 * callback.
 */
package app.crop.task;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.editor.ImageEditActivity;
import com.editor.crop.CropImageView;
import com.editor.views.CustomPaintView;
import com.editor.views.PhotoEditorView;

import app.crop.callback.ResultCallback;
import app.crop.preview.PreviewTask;
import editor.crop.BaseEditFragment;
import editor.crop.CropFragment;
import editor.crop.CropListCallback;
import editor.crop.EditorFragment;

public class EditResultTask implements Runnable {

    public final CropImageView cropView;
    public final Uri sourceUri;
    public final ResultCallback callback;

    public EditResultTask(CropImageView imageView, Uri uri, ResultCallback completion) {
        cropView = imageView;
        sourceUri = uri;
        callback = completion;
    }

    @Override
    public void run() {
        try {
            // initialize
            cropView.loading.set(true);
            // A null uri keeps the source already set on the view, so the current image is decoded
            // again.
            if (sourceUri != null) {
                cropView.sourceUri = sourceUri;
            }

            // results
            final Bitmap decodedBitmap = CropImageView.decodeSource(cropView);
            // All fragment and view work is deferred to the view's UI handler, with the decoded
            // bitmap captured as a final local.
            cropView.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        Bitmap bitmap = decodedBitmap;
                        // A non-null callback is expected to be a CropFragment.CropResultListener,
                        // since its fragment gives the activity and the finish notification.
                        CropFragment.CropResultListener listener = (CropFragment.CropResultListener) callback;
                        FragmentActivity activity = (ImageEditActivity) listener.fragment.getActivity();
                        String editorTag = EditorFragment.class.getSimpleName();
                        EditorFragment editor = (EditorFragment) activity.getSupportFragmentManager().findFragmentByTag(editorTag);
                        if (editor != null) {
                            // scale the result to the editor's width, keeping the aspect ratio
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            int targetWidth = editor.mainImage.getWidth();
                            // Height keeps the aspect ratio: a 2000x1500 result with an editor
                            // width of 1000 gives floor(1000 / 2000 * 1500) = 750.
                            int targetHeight = (int) Math.floor((double) targetWidth / width * height);
                            boolean scaled = false;
                            try {
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                                editor.originalBitmap = scaledBitmap;
                                editor.mainBitmap = scaledBitmap;
                                editor.showBitmap(scaledBitmap);
                                scaled = true;
                            } catch (Exception scaleError) {
                                scaleError.printStackTrace();
                                editor.getActivity().finish();
                            }
                            if (scaled) {
                                // At this point editor.mainBitmap is the scaled bitmap just shown.
                                new PreviewTask(new CropListCallback(editor), editor.mainBitmap).execute(new Void[0]);
                            }

                            // clear overlays and painting from the previous image
                            PhotoEditorView editorView = editor.photoEditorView;
                            editorView.overlayLayout.removeAllViews();
                            CustomPaintView paintView = editorView.paintView;
                            Bitmap paintBitmap = paintView.paintBitmap;
                            // Only an existing paint bitmap that is not yet recycled is recycled
                            // before resetPaint.
                            if (paintBitmap != null && !paintBitmap.isRecycled()) {
                                paintView.paintBitmap.recycle();
                            }
                            paintView.resetPaint();
                            editorView.invalidate();

                            String cropTag = CropFragment.class.getSimpleName();
                            BaseEditFragment cropFragment = (BaseEditFragment) activity.getSupportFragmentManager().findFragmentByTag(cropTag);
                            FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.remove(cropFragment);
                            transaction.commit();
                        }
                        // Runs whenever a callback is present, even when no editor fragment was
                        // found.
                        listener.fragment.onCropFinished();
                    }
                    // The redraw check runs whether or not a callback was given.
                    if (cropView.needsRedraw) cropView.invalidate();
                }
            });

        } catch (final Exception error) {
            // Catches failures in setup, decoding and posting only; the finally clears loading
            // once the runnable is posted, not after it has run.
            CropImageView.onLoadError(cropView, callback, error);

        } finally {
            cropView.loading.set(false);
        }
    }
}
