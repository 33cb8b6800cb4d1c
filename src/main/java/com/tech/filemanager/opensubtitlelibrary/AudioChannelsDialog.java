/*
 * A dialog fragment that lets the user pick one audio track from a list. create stores the channel
 * list and the preselected row in the fragment arguments and keeps the listener in a field.
 * onCreateDialog reads the list back and shows each channel's language as a single-choice item. On
 * a tap it dismisses and reports the chosen channel's track index, while Cancel only dismisses.
 */
package com.tech.filemanager.opensubtitlelibrary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tech.filemanager.R;

import java.util.ArrayList;

import androidx.fragment.app.DialogFragment;

public class AudioChannelsDialog extends DialogFragment {

    public static final String AUDIO_CHANNELS = "audioChannels";
    public static final String CURRENT_CHANNEL = "currentChannel";

    public interface AudioChannelsDialogEvents {
        void onAudioSelected(int trackIndex);
    }

    /**
     * Kept only in memory, not in the arguments, so it is null after the fragment is recreated;
     * the click handler then falls back to the parent fragment or activity.
     */
    public AudioChannelsDialogEvents mEventsListener;
    public ArrayList<AudioChannel> mAudioChannels;

    public static AudioChannelsDialog create(final ArrayList<AudioChannel> audioChannels, int currentIndex,
                                             final AudioChannelsDialogEvents eventsListener) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(AUDIO_CHANNELS, audioChannels);
        bundle.putInt(CURRENT_CHANNEL, currentIndex);
        final AudioChannelsDialog audioDialog = new AudioChannelsDialog();
        audioDialog.setEventsListener(eventsListener);
        audioDialog.setArguments(bundle);
        return audioDialog;
    }

    private void setEventsListener(AudioChannelsDialogEvents eventsListener) {
        mEventsListener = eventsListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        extractAudioChannelsFromArguments();
        // A missing key reads as 0, which checks the first row.
        int currentIndex = getArguments().getInt(CURRENT_CHANNEL);
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(getString(R.string.text_extract_audio));
        dialog.setSingleChoiceItems(getAudioChannelsNames(), currentIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dlg, int which) {
                dlg.dismiss();
                AudioChannelsDialogEvents listener = mEventsListener;
                // Listener lookup order is the explicit listener, then the parent fragment, then
                // the activity; if none implements the interface, the choice is dropped silently.
                if (listener == null && getParentFragment() instanceof AudioChannelsDialogEvents)
                    listener = (AudioChannelsDialogEvents) getParentFragment();
                else if (listener == null && getActivity() instanceof AudioChannelsDialogEvents)
                    listener = (AudioChannelsDialogEvents) getActivity();
                if (listener != null)
                    listener.onAudioSelected(mAudioChannels.get(which).getTrackIndex());
            }
        });
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        return dialog.create();
    }

    private void extractAudioChannelsFromArguments() {
        Bundle bundle = getArguments();
        mAudioChannels = bundle.getParcelableArrayList(AUDIO_CHANNELS);
    }

    private CharSequence[] getAudioChannelsNames() {
        // With no channel list the item array is null, so the dialog shows only its title and
        // Cancel.
        if (mAudioChannels == null)
            return null;
        CharSequence[] audioChannelsNames = new CharSequence[mAudioChannels.size()];
        for (int i = 0; i < mAudioChannels.size(); i++) {
            AudioChannel channel = mAudioChannels.get(i);
            audioChannelsNames[i] = channel.getCanalLanguage();
        }
        return audioChannelsNames;
    }
}
