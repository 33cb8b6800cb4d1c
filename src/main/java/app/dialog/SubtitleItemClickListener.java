/*
 * Toggles the subtitle choice when a row is tapped. Tapping the checked row clears selectedIndex
 * to -1 and posts DeselectRunnable; tapping any other row makes it selectedIndex and posts
 * SelectRunnable. Both paths redraw the list at once and call the listener 100 ms later.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

public class SubtitleItemClickListener implements View.OnClickListener {
    public final int position;
    public final SubtitleFileDialog.SubtitleFileAdapter adapter;

    public SubtitleItemClickListener(SubtitleFileDialog.SubtitleFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        SubtitleFileDialog dialog = adapter.owner;
        // Example: with row 2 checked, tapping row 2 gives -1 and a deselect, while tapping row 0
        // gives 0 and a select.
        if (dialog.selectedIndex == position) {
            dialog.selectedIndex = -1;
            adapter.notifyDataSetChanged();
            new Handler().postDelayed(new DeselectRunnable(this), 100L);
            return;
        }
        dialog.selectedIndex = position;
        adapter.notifyDataSetChanged();
        new Handler().postDelayed(new SelectRunnable(this), 100L);
    }
}
