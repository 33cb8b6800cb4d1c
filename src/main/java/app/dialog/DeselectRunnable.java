/*
 * Tells the subtitle dialog's listener that no subtitle is chosen by passing the dialog with index
 * -1. SubtitleItemClickListener posts it when the row that is already checked is tapped again.
 */
package app.dialog;

import videoplayer.listeners.SubtitleSelectListener;

public class DeselectRunnable implements Runnable {
    public final SubtitleItemClickListener clickListener;

    public DeselectRunnable(SubtitleItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubtitleFileDialog dialog = clickListener.adapter.owner;
        SubtitleSelectListener listener = (SubtitleSelectListener) dialog.listener;
        listener.onSubtitleChosen(dialog.dialog, -1);
    }
}
