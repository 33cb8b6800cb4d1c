/*
 * Handles a tap on one row of the audio language list. It marks that row as selected and redraws
 * the list so the check icon moves. After 100 ms it runs ApplyLanguageRunnable, which switches the
 * track and closes the dialog.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

public class AudioLanguageClickListener implements View.OnClickListener {
    public final AudioLanguageDialog.AudioLanguageAdapter adapter;
    public final int position;

    public AudioLanguageClickListener(AudioLanguageDialog.AudioLanguageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.owner.selectedIndex = this.position;
        this.adapter.notifyDataSetChanged();
        new Handler().postDelayed(new ApplyLanguageRunnable(this), 100L);
    }
}
