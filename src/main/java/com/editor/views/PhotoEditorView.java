/*
 * Hosts the editing overlay inflated from a layout: text and sticker views in container, strokes
 * in paintView, a text field and a horizontal sticker list. setImageSize and size changes keep
 * displayBounds equal to where a fit-centred image of that size appears. compose maps that
 * rectangle onto the full image to flatten the overlay into a bitmap. startText, showStickers and
 * setPaintMode switch between input modes by hiding the other panels, while helper classes given
 * this view handle Done, popups and sticker taps.
 */
package com.editor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;

import app.editor.LayoutYUpdater;
import app.editor.PopupShowRunnable;
import app.editor.StickerCreateClickListener;
import app.editor.TextEditorActionListener;
import app.touch.HintPopup;

/**
 * The layer over the edited image: texts and stickers (in container), painting (paintView), the
 * text field and the sticker panel. It lies over an image shown fit-centre at the same size;
 * displayBounds is where that image is drawn.
 */
public class PhotoEditorView extends RelativeLayout {
    /**
     * Longest side, in pixels, that sticker thumbnails aim for when the decode sample size is
     * chosen.
     */
    private static final int STICKER_THUMBNAIL_SIZE = 96;

    public RelativeLayout container;
    /** The texts and stickers; the same layout as container. */
    public RelativeLayout overlayLayout;
    public CustomPaintView paintView;
    public EditText editText;
    /** Laid-out position of the text field, kept while the keyboard shifts it. */
    public float lastY;
    public View placeholderView;
    public HintPopup hintPopup;
    public final Rect displayBounds = new Rect();
    public GestureDetector gestureDetector;
    public View selectedView;
    public int selectedViewId = -1;
    private View stickerPanel;
    private RecyclerView stickerList;
    private int imageWidth;
    private int imageHeight;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.photo_editor_view, this, true);
        container = findViewById(R.id.editor_overlay);
        // An alias, not a second layout: both fields reach the same children.
        overlayLayout = container;
        paintView = findViewById(R.id.editor_paint);
        editText = findViewById(R.id.editor_text_input);
        placeholderView = findViewById(R.id.editor_sticker_placeholder);
        stickerPanel = findViewById(R.id.editor_sticker_panel);
        stickerList = findViewById(R.id.editor_sticker_list);
        stickerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        editText.setOnEditorActionListener(new TextEditorActionListener(this));
        hintPopup = new HintPopup(this, context.getString(R.string.editor_hint));
        // Claims every single tap as handled and ignores all other gestures.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        // Posted so the updater runs later on the UI thread, not while the view is still being
        // built.
        editText.post(new LayoutYUpdater(this));
    }

    /** Size of the image under this layer, to place displayBounds. */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
        updateBounds(getWidth(), getHeight());
    }

    private void updateBounds(int width, int height) {
        // Any unknown size leaves displayBounds empty, and compose then returns a plain copy of
        // the image.
        if (imageWidth == 0 || imageHeight == 0 || width == 0 || height == 0) {
            displayBounds.setEmpty();
            return;
        }
        // Fit-centre: a 1000x500 image in a 400x400 view gives scale 0.4, a 400x200 image area and
        // bounds (0, 100, 400, 300).
        float scale = Math.min(width / (float) imageWidth, height / (float) imageHeight);
        int shownWidth = Math.round(imageWidth * scale);
        int shownHeight = Math.round(imageHeight * scale);
        displayBounds.set((width - shownWidth) / 2, (height - shownHeight) / 2,
                (width - shownWidth) / 2 + shownWidth, (height - shownHeight) / 2 + shownHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds(w, h);
        // A keyboard that shrinks the view would hide the text field: it is lifted over it.
        editText.setY(Math.min(lastY, h - editText.getHeight()));
    }

    /** Opens the text field for a new text; Done places it (TextEditorActionListener). */
    public void startText() {
        selectedView = null;
        stickerPanel.setVisibility(GONE);
        editText.setText(null);
        editText.setVisibility(VISIBLE);
        editText.requestFocus();
        InputMethodManager inputMgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field was focused first, since the keyboard is shown for the focused view.
        inputMgr.showSoftInput(editText, 0);
        post(new PopupShowRunnable(this));
    }

    /** Shows the sticker panel with the given image files; a tap places one. */
    public void showStickers(File[] files) {
        // INVISIBLE rather than GONE: the field is hidden but keeps its size and place in the
        // layout.
        editText.setVisibility(INVISIBLE);
        stickerList.setAdapter(new StickerAdapter(files));
        stickerPanel.setVisibility(VISIBLE);
        post(new PopupShowRunnable(this));
    }

    public void setPaintMode(boolean on) {
        paintView.paintEnabled = on;
        // Turning paint mode off only stops strokes; the panels hidden here stay hidden until
        // startText or showStickers.
        if (on) {
            stickerPanel.setVisibility(GONE);
            editText.setVisibility(INVISIBLE);
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * A new bitmap of the image's size: the image with the texts, stickers and painting drawn
     * over it as they lie on displayBounds.
     */
    public Bitmap compose(Bitmap image) {
        // A mutable ARGB_8888 copy, so the caller's bitmap is left untouched while the overlay is
        // drawn on the result.
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        if (displayBounds.isEmpty()) {
            return result;
        }
        Canvas canvas = new Canvas(result);
        // Scaling and then translating maps a view point p to (p minus the bounds' corner) times
        // the factor; with bounds (0, 100, 400, 300) and a 1000x500 image the factor is 2.5, so
        // (0, 100) lands on (0, 0) and (400, 300) on (1000, 500).
        canvas.scale(image.getWidth() / (float) displayBounds.width(), image.getHeight() / (float) displayBounds.height());
        canvas.translate(-displayBounds.left, -displayBounds.top);
        container.draw(canvas);
        if (paintView.paintBitmap != null && !paintView.paintBitmap.isRecycled()) {
            // Drawn after container, so the painting lies over texts and stickers in the result.
            canvas.drawBitmap(paintView.paintBitmap, 0, 0, null);
        }
        return result;
    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that is given only the holder reach the editor view.
         */
        public final PhotoEditorView editorView = PhotoEditorView.this;
        public final ImageView image;

        StickerHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }

    class StickerAdapter extends RecyclerView.Adapter<StickerHolder> {
        final File[] files;

        StickerAdapter(File[] files) {
            this.files = files;
        }

        @Override
        public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // Each cell is a 56 dp square, and FIT_CENTER keeps the thumbnail's aspect inside it.
            int size = Math.round(56 * getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new StickerHolder(image);
        }

        @Override
        public void onBindViewHolder(StickerHolder holder, int position) {
            String path = files[position].getPath();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // This first pass only reads the file's size, because inJustDecodeBounds decodes no
            // pixels.
            BitmapFactory.decodeFile(path, options);
            // A 500x300 file gives 500 / 96 = 5, which the decoder rounds down to 4 for a 125x75
            // thumbnail; a file under 192 px on its longest side gives 1 and is decoded in full.
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / STICKER_THUMBNAIL_SIZE);
            options.inJustDecodeBounds = false;
            // A file that cannot be decoded yields null, which leaves the cell empty but still
            // clickable.
            holder.image.setImageBitmap(BitmapFactory.decodeFile(path, options));
            // A new listener is set on each bind, so a reused holder places the file it now shows.
            holder.image.setOnClickListener(new StickerCreateClickListener(holder, path));
        }

        @Override
        public int getItemCount() {
            return files.length;
        }
    }
}
