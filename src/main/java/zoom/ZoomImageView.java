package zoom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture is fitted and centred, and can be zoomed with two fingers (up to
 * the controller's maxScale), moved while zoomed, flung, and zoomed by a double tap (to
 * doubleTapScale, or back to fit when already zoomed). While the zoomed picture can still move in
 * the direction of a drag, the controller's pager does not take the drag.
 */
public class ZoomImageView extends AppCompatImageView {

    public final ZoomController controller = new ZoomController();
    /** Fits the drawable into the view. */
    public final Matrix baseMatrix = new Matrix();
    /** The user's zoom and move on top of the fit. */
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final float[] values = new float[9];
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public final OverScroller scroller;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scroller = new OverScroller(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScale() > 1f) {
                    zoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!controller.builder.doubleTapEnabled) {
                    return false;
                }
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(controller.builder.doubleTapScale, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!controller.builder.flingEnabled || getScale() <= 1f) {
                    return false;
                }
                RectF rect = getDisplayRect();
                if (rect == null) {
                    return false;
                }
                // The fling moves the picture's left/top edge, between the positions where its
                // right/bottom edge meets the view's and where its left/top edge does.
                int minX = Math.round(Math.min(0, getWidth() - rect.width()));
                int minY = Math.round(Math.min(0, getHeight() - rect.height()));
                scroller.fling(Math.round(rect.left), Math.round(rect.top), Math.round(velocityX), Math.round(velocityY),
                        minX, 0, minY, 0);
                postOnAnimation(flingStep);
                return true;
            }
        });
    }

    public final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            RectF rect = getDisplayRect();
            if (rect == null || !scroller.computeScrollOffset()) {
                return;
            }
            zoomMatrix.postTranslate(scroller.getCurrX() - rect.left, scroller.getCurrY() - rect.top);
            applyMatrix();
            postOnAnimation(this);
        }
    };

    public ZoomController getController() {
        return controller;
    }

    /**
     * The zoom on top of the fit: 1 when the picture is fitted to the view.
     */
    public float getScale() {
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Where the picture is drawn in the view, or null when there is no drawable.
     */
    public RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Zooms by factor around the point, kept between 1 and the controller's maxScale.
     */
    public void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(1f, Math.min(scale * factor, controller.builder.maxScale));
        zoomMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (controller.viewPager != null) {
            controller.viewPager.requestDisallowInterceptTouchEvent(
                    event.getPointerCount() > 1 || canMoveHorizontally());
        }
        return true;
    }

    /**
     * True while the zoomed picture reaches past the view on the left or the right, so a drag
     * moves the picture rather than the page.
     */
    public boolean canMoveHorizontally() {
        RectF rect = getDisplayRect();
        return rect != null && getScale() > 1f && (rect.left < -1f || rect.right > getWidth() + 1f);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can set a drawable before this view's fields exist.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    public void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        if (drawable != null && getWidth() > 0 && getHeight() > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the picture on screen (centred on an axis where it is smaller than the view, its edges
     * no further in than the view's where it is larger) and draws it.
     */
    public void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            if (rect.width() <= getWidth()) {
                dx = (getWidth() - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < getWidth()) {
                dx = getWidth() - rect.right;
            }
            if (rect.height() <= getHeight()) {
                dy = (getHeight() - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < getHeight()) {
                dy = getHeight() - rect.bottom;
            }
            zoomMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        setImageMatrix(drawMatrix);
    }
}
