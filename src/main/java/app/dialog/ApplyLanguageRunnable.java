/*
 * Applies an audio-track choice from the audio language dialog; ApplyLanguageRunnable is posted
 * shortly after a row is tapped. It reads the tapped position from its click listener and switches
 * the player to the track id stored at that position. It then saves that position as the language
 * for the current file, keyed by file name, and closes the dialog.
 */
package app.dialog;

import android.app.Dialog;

import com.tech.filemanager.MyApplication;

import java.io.File;

import videoplayer.listeners.ActivityHolderListener;

public class ApplyLanguageRunnable implements Runnable {
    public final AudioLanguageClickListener clickListener;

    public ApplyLanguageRunnable(AudioLanguageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        AudioLanguageDialog dialog = this.clickListener.adapter.owner;
        AudioLanguageDialog.AudioLanguageListener listener = dialog.listener;
        Dialog dialogDialog = dialog.dialog;
        int position = this.clickListener.position;
        // The dialog's listener has to be an ActivityHolderListener, because the activity it holds
        // supplies the player, the track ids and the current path.
        ActivityHolderListener holder = (ActivityHolderListener) listener;
        // Each step has its own try, so a failed track switch still saves the language, and the
        // dialog is dismissed either way.
        try {
            holder.activity.videoPlayer.selectAudioTrack(holder.activity.audioTrackIds.get(position).intValue(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MyApplication.setLanguage(holder.activity, new File(holder.activity.currentPath).getName(), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogDialog.dismiss();
    }
}
