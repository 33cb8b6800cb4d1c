package app.touch;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.editor.views.PhotoEditorView;

/**
 * Touch handling of a text or sticker on the editor: a drag moves it, two fingers scale it (when
 * scalable), a tap goes to the click callback, and a drop with its centre outside the image's
 * bounds removes it through the remove callback.
 */
public class TouchListener implements View.OnTouchListener {

    public interface RemoveCallback {
        void onRemove(View view);
    }

    public interface ClickCallback {
        void onClick(View view);

        void onReset();
    }

    /** Where the image is drawn, in the parent's coordinates. */
    public final Rect bounds;
    public final ViewGroup parent;
    /** Tells taps: its listener answers true to a single tap. */
    public final GestureDetector tapDetector;
    public final boolean scalable;
    public final PhotoEditorView editorView;
    public RemoveCallback removeCallback;
    public ClickCallback clickCallback;
    private float lastX;
    private float lastY;
    private float startSpacing;
    private float startScale;
    private boolean pinching;

    public TouchListener(Rect bounds, ViewGroup parent, GestureDetector tapDetector, boolean scalable, PhotoEditorView editorView) {
        this.bounds = bounds;
        this.parent = parent;
        this.tapDetector = tapDetector;
        this.scalable = scalable;
        this.editorView = editorView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean tapped = tapDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Touching an overlay ends the usage hint.
                if (editorView.hintPopup.isShowing()) {
                    editorView.hintPopup.dismiss();
                }
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (scalable && event.getPointerCount() == 2) {
                    startSpacing = spacing(event);
                    startScale = view.getScaleX();
                    pinching = startSpacing > 0;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() >= 2) {
                    float scale = startScale * spacing(event) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag goes on from the finger left, without a jump.
                pinching = false;
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() + (event.getX(keep) - event.getX(0)) * view.getScaleX();
                lastY = event.getRawY() + (event.getY(keep) - event.getY(0)) * view.getScaleY();
                break;
            case MotionEvent.ACTION_UP:
                pinching = false;
                float centerX = view.getLeft() + view.getTranslationX() + view.getWidth() / 2f;
                float centerY = view.getTop() + view.getTranslationY() + view.getHeight() / 2f;
                if (!bounds.contains((int) centerX, (int) centerY)) {
                    if (removeCallback != null) {
                        removeCallback.onRemove(view);
                    }
                } else if (tapped && clickCallback != null) {
                    clickCallback.onClick(view);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float spacing(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
