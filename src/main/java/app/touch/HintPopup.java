package app.touch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short usage hint over the editor; a touch outside it closes it.
 */
public class HintPopup extends PopupWindow {
    /** The view the hint is shown over. */
    public final View anchorView;

    public HintPopup(View anchorView, CharSequence hint) {
        super(hintView(anchorView.getContext(), hint), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchorView = anchorView;
        setOutsideTouchable(true);
    }

    private static View hintView(Context context, CharSequence hint) {
        TextView text = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(0xCC000000);
        text.setTextColor(0xFFFFFFFF);
        text.setText(hint);
        return text;
    }
}
