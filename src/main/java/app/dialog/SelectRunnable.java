/*
 * Reports the tapped subtitle row to the subtitle dialog's listener by passing the dialog and the
 * row's position. SubtitleItemClickListener posts it 100 ms after a tap on a row that was not
 * checked.
 */
package app.dialog;

import videoplayer.listeners.SubtitleSelectListener;

public class SelectRunnable implements Runnable {
    public final SubtitleItemClickListener clickListener;

    public SelectRunnable(SubtitleItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        SubtitleFileDialog dialog = clickListener.adapter.owner;
        SubtitleSelectListener listener = (SubtitleSelectListener) dialog.listener;
        listener.onSubtitleChosen(dialog.dialog, clickListener.position);
    }
}
