package com.editor.crop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crop.callback.ErrorCallback;
import app.crop.task.CropAnimator;
import app.crop.task.ErrorTask;

/**
 * Shows an image fitted in the view, rotated in steps of 90 degrees, with a crop frame that the
 * user moves (drag inside) or resizes (drag a corner). The frame keeps the ratio of the crop mode.
 * Loads and crops run as tasks on {@link #executor}; their results come back on {@link #uiHandler}.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        FIT_IMAGE(-1, -1), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16),
        RATIO_16_9(16, 9), FREE(0, 0), CUSTOM(-2, -2), CIRCLE(1, 1), CIRCLE_SQUARE(1, 1);

        final int ratioX;
        final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDirection {
        ROTATE_90D(90), ROTATE_M90D(-90);

        final int degrees;

        RotateDirection(int degrees) {
            this.degrees = degrees;
        }
    }

    /** Largest side of a decoded image; larger ones are decoded at a power-of-two sample. */
    private static final int MAX_DECODE_SIZE = 4096;
    private static final int ROTATE_DURATION_MS = 150;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CropImageView");
        thread.setDaemon(true);
        return thread;
    });
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /** Set while a crop result is decoded. */
    public final AtomicBoolean loading = new AtomicBoolean();
    /** Set while an image is decoded for display. */
    public final AtomicBoolean decoding = new AtomicBoolean();
    public Uri sourceUri;
    /** Frame to restore, in the rotated image's pixels; null gives a frame made by the crop mode. */
    public RectF cropRect;
    public float rotation;
    public float initialRotation;
    public float scale = 1f;
    public boolean animating;
    public int viewWidth;
    public int viewHeight;
    /** The frame was left undrawn during a crop; drawn again once the crop is done. */
    public boolean needsRedraw;
    /** Size of the cropped image; 0 keeps the size of the chosen area. */
    public int outputWidth;
    public int outputHeight;

    private CropMode cropMode = CropMode.FIT_IMAGE;
    private int customRatioX = 1;
    private int customRatioY = 1;
    private float initialFrameScale = 1f;
    private boolean debug;
    private int imageWidth;
    private int imageHeight;
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path overlayPath = new Path();
    private final float handleSize;
    /** Touched corner 0..3 (left-top, right-top, left-bottom, right-bottom), 4 inside, -1 none. */
    private int touchArea = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        handleSize = 24 * getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Queued loads and saves still run; the idle worker thread then ends.
        executor.shutdown();
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    /** Switches to the custom mode with the ratio x:y. */
    public void setCustomRatio(int ratioX, int ratioY) {
        customRatioX = ratioX;
        customRatioY = ratioY;
        cropMode = CropMode.CUSTOM;
        resetFrame();
    }

    /** Size of the first frame of an image as a part (0 to 1) of the largest frame; 0 gives the largest. */
    public void setInitialFrameScale(float frameScale) {
        initialFrameScale = frameScale;
    }

    /** Shows the frame's size in image pixels above the frame. */
    public void setDebug(boolean debug) {
        this.debug = debug;
        invalidate();
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    /** Rotates the image by 90 degrees with an animation; the frame is made anew at its end. */
    public void rotateImage(RotateDirection direction) {
        if (animating || getDrawable() == null) {
            return;
        }
        float toRotation = rotation + direction.degrees;
        float toScale = fitScale(toRotation);
        final CropAnimator step = new CropAnimator(this, rotation, toRotation - rotation, scale, toScale - scale, toRotation, toScale);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ROTATE_DURATION_MS);
        animator.addUpdateListener(animation -> step.onAnimationUpdate(animation.getAnimatedFraction()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                step.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                step.onAnimationEnd();
            }
        });
        animator.start();
    }

    /** The frame in the pixels of the rotated image, or null while no image is shown. */
    public RectF getActualCropRect() {
        if (getDrawable() == null || scale <= 0) {
            return null;
        }
        return new RectF(
                Math.max(0, (frame.left - imageRect.left) / scale),
                Math.max(0, (frame.top - imageRect.top) / scale),
                Math.min(rotatedWidth(rotation), (frame.right - imageRect.left) / scale),
                Math.min(rotatedHeight(rotation), (frame.bottom - imageRect.top) / scale));
    }

    /** Fits the image in a view of the given size and makes the frame (from cropRect if set). */
    public void updateCropRect(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        if (getDrawable() == null || width == 0 || height == 0) {
            return;
        }
        scale = fitScale(rotation);
        updateLayout();
        if (cropRect != null) {
            frame.set(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                    imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
            frame.intersect(imageRect);
        } else {
            float ratio = frameRatio();
            float frameWidth = imageRect.width();
            float frameHeight = imageRect.height();
            if (ratio > 0) {
                if (frameWidth / frameHeight > ratio) {
                    frameWidth = frameHeight * ratio;
                } else {
                    frameHeight = frameWidth / ratio;
                }
            }
            float part = initialFrameScale > 0 && initialFrameScale <= 1 ? initialFrameScale : 1f;
            frameWidth *= part;
            frameHeight *= part;
            frame.set(imageRect.centerX() - frameWidth / 2, imageRect.centerY() - frameHeight / 2,
                    imageRect.centerX() + frameWidth / 2, imageRect.centerY() + frameHeight / 2);
        }
        invalidate();
    }

    /** Places the image by rotation and scale, centred in the view. */
    public void updateLayout() {
        matrix.reset();
        matrix.postTranslate(-imageWidth / 2f, -imageHeight / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(scale, scale);
        matrix.postTranslate(viewWidth / 2f, viewHeight / 2f);
        setImageMatrix(matrix);
        float halfWidth = rotatedWidth(rotation) * scale / 2;
        float halfHeight = rotatedHeight(rotation) * scale / 2;
        imageRect.set(viewWidth / 2f - halfWidth, viewHeight / 2f - halfHeight, viewWidth / 2f + halfWidth, viewHeight / 2f + halfHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateCropRect(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getDrawable() == null || animating) {
            return;
        }
        // The frame is left out while a crop is decoded; EditResultTask redraws it.
        if (loading.get()) {
            needsRedraw = true;
            return;
        }
        needsRedraw = false;
        boolean circle = cropMode == CropMode.CIRCLE || cropMode == CropMode.CIRCLE_SQUARE;
        overlayPath.reset();
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        overlayPath.addRect(imageRect, Path.Direction.CW);
        if (circle) {
            overlayPath.addOval(frame, Path.Direction.CW);
        } else {
            overlayPath.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);
        canvas.drawRect(frame, framePaint);
        if (circle) {
            canvas.drawOval(frame, framePaint);
        }
        if (debug) {
            RectF actual = getActualCropRect();
            canvas.drawText(Math.round(actual.width()) + " x " + Math.round(actual.height()), frame.left, frame.top - framePaint.getStrokeWidth() * 2, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null || animating || loading.get()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = hitTest(x, y);
                if (touchArea < 0) {
                    return false;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == 4) {
                    float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, x - lastX));
                    float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (touchArea >= 0) {
                    resizeFrame(x, y);
                }
                // The user's frame replaces the one to restore.
                cropRect = null;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = -1;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private int hitTest(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.left, frame.bottom}, {frame.right, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= handleSize && Math.abs(y - corners[i][1]) <= handleSize) {
                return i;
            }
        }
        return frame.contains(x, y) ? 4 : -1;
    }

    /** Moves the touched corner to (x, y) while the opposite corner stays; fixed ratios are kept. */
    private void resizeFrame(float x, float y) {
        boolean left = touchArea == 0 || touchArea == 2;
        boolean top = touchArea < 2;
        float fixedX = left ? frame.right : frame.left;
        float fixedY = top ? frame.bottom : frame.top;
        float maxWidth = left ? fixedX - imageRect.left : imageRect.right - fixedX;
        float maxHeight = top ? fixedY - imageRect.top : imageRect.bottom - fixedY;
        float minSize = Math.min(handleSize * 2, Math.min(imageRect.width(), imageRect.height()));
        float width = Math.min(maxWidth, Math.max(minSize, left ? fixedX - x : x - fixedX));
        float height = Math.min(maxHeight, Math.max(minSize, top ? fixedY - y : y - fixedY));
        float ratio = frameRatio();
        if (ratio > 0) {
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        frame.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
    }

    private void resetFrame() {
        cropRect = null;
        updateCropRect(viewWidth, viewHeight);
    }

    /** Width to height of the frame; 0 for a free frame. */
    private float frameRatio() {
        switch (cropMode) {
            case FIT_IMAGE:
                return rotatedWidth(rotation) / (float) rotatedHeight(rotation);
            case FREE:
                return 0;
            case CUSTOM:
                return customRatioX / (float) customRatioY;
            default:
                return cropMode.ratioX / (float) cropMode.ratioY;
        }
    }

    private float fitScale(float atRotation) {
        if (imageWidth == 0 || imageHeight == 0) {
            return 1f;
        }
        return Math.min(viewWidth / (float) rotatedWidth(atRotation), viewHeight / (float) rotatedHeight(atRotation));
    }

    private int rotatedWidth(float atRotation) {
        return Math.abs(atRotation % 180) == 90 ? imageHeight : imageWidth;
    }

    private int rotatedHeight(float atRotation) {
        return Math.abs(atRotation % 180) == 90 ? imageWidth : imageHeight;
    }

    /** Hands a load or crop error to the callback on the UI thread; a null callback hears nothing. */
    public static void onLoadError(CropImageView view, ErrorCallback callback, Throwable error) {
        if (callback != null) {
            view.uiHandler.post(new ErrorTask(view, callback, error));
        }
    }

    /** Takes a new source: the shown image is cleared on the UI thread until the new one is decoded. */
    public static void resetSource(final CropImageView view, Uri uri) {
        view.sourceUri = uri;
        view.uiHandler.post(() -> view.setImageDrawable(null));
    }

    /** Shows a decoded image and fits it; the frame is made once the view has a size. */
    public static void applyDrawable(CropImageView view, Drawable drawable) {
        view.imageWidth = drawable.getIntrinsicWidth();
        view.imageHeight = drawable.getIntrinsicHeight();
        view.setImageDrawable(drawable);
        view.updateCropRect(view.getWidth(), view.getHeight());
    }

    /**
     * Decodes an image; large ones at a power-of-two sample.
     *
     * @throws IOException when the source cannot be read or is no image
     */
    public static Bitmap decodeBitmap(CropImageView view, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(view, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = open(view, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        return bitmap;
    }

    /**
     * Crops the view's source: the image is decoded again, rotated as shown, cut to the frame,
     * scaled to the output size when one is set, and made round in the circle mode.
     */
    public static Bitmap decodeSource(CropImageView view) throws IOException {
        Bitmap source = decodeBitmap(view, view.sourceUri);
        RectF actual = view.getActualCropRect();
        if (actual == null) {
            throw new IllegalStateException("No image to crop");
        }
        Matrix rotate = new Matrix();
        rotate.postRotate(view.rotation);
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotate, true);
        // The shown image may have another size than the decoded one (density).
        float ratio = rotated.getWidth() / (float) view.rotatedWidth(view.rotation);
        int left = Math.round(actual.left * ratio);
        int top = Math.round(actual.top * ratio);
        int width = Math.max(1, Math.min(rotated.getWidth() - left, Math.round(actual.width() * ratio)));
        int height = Math.max(1, Math.min(rotated.getHeight() - top, Math.round(actual.height() * ratio)));
        Bitmap cropped = Bitmap.createBitmap(rotated, left, top, width, height);
        if (view.outputWidth > 0 && view.outputHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, view.outputWidth, view.outputHeight, true);
        }
        if (view.cropMode == CropMode.CIRCLE) {
            Bitmap round = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(round).drawOval(new RectF(0, 0, round.getWidth(), round.getHeight()), paint);
            cropped = round;
        }
        return cropped;
    }

    private static InputStream open(CropImageView view, Uri uri) throws IOException {
        InputStream in = view.getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }
}
