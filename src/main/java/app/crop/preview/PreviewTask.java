/*
 * doInBackground shrinks the source, builds four colour matrices and draws the small copy through
 * each one with filter; onPostExecute then passes the list to callback.accept. Preview.apply
 * reuses filter at full size, so a filter chosen from its thumbnail can be applied to the original
 * bitmap.
 */
package app.crop.preview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;

import java.util.ArrayList;

import listener.Callback;

/**
 * Makes a small preview of an image under each colour filter off the UI thread, then hands the
 * list of {@link Preview}s to the callback on the UI thread.
 */
public class PreviewTask extends AsyncTask<Void, Void, ArrayList<PreviewTask.Preview>> {
    private static final int THUMBNAIL_SIZE = 120;

    /** A colour filter with its preview. */
    public static final class Preview {
        public final String name;
        public final ColorMatrix matrix;
        public final Bitmap thumbnail;

        Preview(String name, ColorMatrix matrix, Bitmap thumbnail) {
            this.name = name;
            this.matrix = matrix;
            this.thumbnail = thumbnail;
        }

        /** A new bitmap: the source under this filter. */
        public Bitmap apply(Bitmap source) {
            return filter(source, matrix);
        }
    }

    public final Callback callback;
    public final Bitmap source;

    public PreviewTask(Callback callback, Bitmap source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    protected ArrayList<Preview> doInBackground(Void... voids) {
        // Scales the longer side to at most 120 pixels: 1200x800 gives a ratio of 0.1 and a 120x80
        // copy. The ratio is capped at 1, so small images are never enlarged.
        float ratio = Math.min(1f, THUMBNAIL_SIZE / (float) Math.max(source.getWidth(), source.getHeight()));
        // Math.max keeps a side from rounding to 0: 1000x2 gives a height of 0.24, which rounds to
        // 0 and is raised to 1.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * ratio)),
                Math.max(1, Math.round(source.getHeight() * ratio)), true);
        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        // postConcat applies the tint after the greying, so the grey is scaled to red 1, green
        // 0.95 and blue 0.82, which gives the brown cast.
        sepia.postConcat(tint);
        // Each colour channel becomes 255 minus its value, and alpha is kept.
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        // names and matrices pair by index, so both arrays must keep the same order and length.
        String[] names = {"Normal", "Mono", "Sepia", "Invert"};
        ColorMatrix[] matrices = {new ColorMatrix(), mono, sepia, invert};
        ArrayList<Preview> previews = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            previews.add(new Preview(names[i], matrices[i], filter(small, matrices[i])));
        }
        return previews;
    }

    @Override
    protected void onPostExecute(ArrayList<Preview> previews) {
        callback.accept(previews);
    }

    static Bitmap filter(Bitmap source, ColorMatrix matrix) {
        // A new ARGB_8888 bitmap the size of the source; the source itself is left untouched.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
