/*
 * A relative layout that passes each touch moving through it to a TouchHandler tagged with the
 * given category, label and value. Nothing is passed on while touchesBlocked is set.
 */
package ads.overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import ads.display.TouchHandler;

public final class TouchInterceptLayout extends RelativeLayout {

  public final TouchHandler touchHandler;
  public boolean touchesBlocked;

  public TouchInterceptLayout(Context context, String category, String label, String value) {
    super(context);
    touchHandler = new TouchHandler(context);
    touchHandler.category = category;
    touchHandler.label = label;
    touchHandler.value = value;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    if (!this.touchesBlocked) {
      touchHandler.onTouch(event);
    }
    // Returning false means the layout never takes the event, so child views still receive it.
    return false;
  }

} // end of TouchInterceptLayout class
