package widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;

/**
 * A progress dialog whose spinner is drawn in accentColor (0 keeps the theme's colour).
 */
public class TintedProgressDialog extends ProgressDialog {

    public int accentColor;

    public TintedProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        ProgressBar bar = findViewById(android.R.id.progress);
        if (bar != null && accentColor != 0) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
        }
    }
}
