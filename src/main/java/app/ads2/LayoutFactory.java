package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The layout an offline ad's web view is shown in (ViewAttachTask): a frame holding the view. */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static FrameLayout create(Context context, View view, AdResponse response) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return layout;
    }
}
