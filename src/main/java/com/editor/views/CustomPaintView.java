/*
 * Free-hand drawing layer. A touch-down starts a Path, each move extends it with a smoothed curve,
 * and lifting the finger paints the finished path into paintBitmap through paintCanvas and then
 * clears it. onDraw shows the kept bitmap under the stroke in progress, so a stroke is visible
 * while it is drawn and stays afterwards. The bitmap is made at the first stroke and carried over,
 * at its top-left corner, when the view's size changes.
 */
package com.editor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Free-hand painting over the editor: while paintEnabled, each finger stroke is drawn and then
 * kept in paintBitmap (the view's size). Touches pass through while painting is off.
 */
public class CustomPaintView extends View {
    public Bitmap paintBitmap;
    public boolean paintEnabled;
    /**
     * Draws into paintBitmap; it is set together with the bitmap in ensureBitmap and cleared
     * together with it in resetPaint.
     */
    private Canvas paintCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX;
    private float lastY;

    public CustomPaintView(Context context) {
        this(context, null);
    }

    public CustomPaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /** Forgets all strokes; a new bitmap is made at the next stroke. */
    public void resetPaint() {
        paintBitmap = null;
        paintCanvas = null;
        path.reset();
        invalidate();
    }

    private void ensureBitmap() {
        // Without a size no bitmap is made, so a stroke started then has nowhere to be kept.
        if ((paintBitmap == null || paintBitmap.isRecycled()) && getWidth() > 0 && getHeight() > 0) {
            paintBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBitmap);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The strokes so far are kept in the new size's bitmap.
        Bitmap old = paintBitmap;
        if (old != null && !old.isRecycled()) {
            // Cleared first so that ensureBitmap makes a bitmap of the new size instead of keeping
            // the old one.
            paintBitmap = null;
            ensureBitmap();
            paintCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paintBitmap != null && !paintBitmap.isRecycled()) {
            canvas.drawBitmap(paintBitmap, 0, 0, null);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!paintEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ensureBitmap();
                path.reset();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point is the control point and the midpoint between it and the new
                // point is the end, so successive moves join as one smooth curve; e.g. going from
                // (0, 0) to (10, 4), the curve ends at (5, 2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                // paintCanvas is null while no bitmap could be made, and the stroke is then lost
                // at the reset below.
                if (paintCanvas != null) {
                    paintCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
            default:
                break;
        }
        // The next ACTION_MOVE uses this point as its control point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
