package ads.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

/**
 * Watches the touches on an ad overlay for the debug gesture, three fingers down at once, and then
 * shows the ad information (label, category, value and, for a loaded ad, its debug signals) over the activity.
 */
public final class TouchHandler {
    public static final int DEBUG_POINTERS = 3;

    public final Context context;
    public String category;
    public String label;
    public String value;
    /** The response's debug signals (JSON text), when the handler is built for a loaded ad. */
    public String signals;
    public boolean gestureShown;

    public TouchHandler(Context context) {
        this.context = context;
    }

    public final void onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            this.gestureShown = false;
        } else if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= DEBUG_POINTERS && !this.gestureShown) {
            this.gestureShown = true;
            showInfo();
        }
    }

    public final void showInfo() {
        if (!(this.context instanceof Activity) || ((Activity) this.context).isFinishing()) {
            return;
        }
        StringBuilder info = new StringBuilder();
        append(info, "Label", this.label);
        append(info, "Category", this.category);
        append(info, "Value", this.value);
        append(info, "Debug signals", this.signals);
        new AlertDialog.Builder(this.context)
                .setTitle("Ad information")
                .setMessage(info.length() == 0 ? "No ad information." : info.toString())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    private static void append(StringBuilder info, String name, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (info.length() > 0) {
                info.append('\n');
            }
            info.append(name).append(": ").append(text);
        }
    }
}
