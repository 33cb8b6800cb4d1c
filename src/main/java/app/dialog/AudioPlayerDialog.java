/*
 * Plays one track at a time from a list in a full-screen dialog, with previous and next stepping
 * through the list and wrapping at both ends. onCreateDialog reads the arguments, finds the views
 * and starts the first track. The list holds MediaStore audio ids when "id_or_path" is 0 and file
 * paths otherwise. Playback itself goes through the shared ClickListenerHolder instance: each play
 * method gives it a source, the play and pause buttons and the seek bar, then calls start.
 * Lifecycle callbacks pause and restart that holder and add or clear the activity's keep-screen-on
 * flag.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.ui.widget.ClickListenerHolder;

import com.tech.filemanager.R;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.fragment.app.DialogFragment;

public class AudioPlayerDialog extends DialogFragment implements View.OnClickListener {
    public Activity activity;
    /**
     * 0 selects the id list and playById; any other value selects the path list and playPath. It
     * is read once from the arguments.
     */
    public int sourceMode = 0;
    public Uri audioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    public RequestBuilder<Drawable> thumbLoader;
    public ImageView thumbView, playButton, pauseButton, closeButton, nextButton, previousButton;
    public TextView songNameView;
    public SeekBar seekBar;
    public Dialog dialog;
    /**
     * Integer.MIN_VALUE is Glide's original-size marker, so thumbnails load at their full size
     * rather than at the view's size.
     */
    public final RequestOptions imageOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    /**
     * Set by the first play call and never cleared. It keeps onPause and onResume from touching
     * the holder before any source was given.
     */
    public boolean playerStarted = false;
    /**
     * Index into idList or pathList, whichever sourceMode selects. Previous and next keep it
     * between 0 and size minus one.
     */
    public int position = 0;

    /**
     * Both URIs are built on audioUri: for id 42 the art comes from audioUri/42/albumart and the
     * track from audioUri/42. thumbView and thumbLoader must already be set, so this only runs
     * after onCreateDialog has bound them.
     */
    public void playById(Long _id) {
        String _uri = audioUri.toString() + "/" + _id + "/albumart";
        Glide.with(getActivity())
                .load(_uri)
                .thumbnail(thumbLoader)
                .into(thumbView);
        String _uri2 = audioUri.toString() + "/" + _id;

        Cursor cursor = getActivity().getContentResolver().
                query(Uri.parse(_uri2),
                        null, null, null, null);
        // Every returned row is read and the last DISPLAY_NAME wins. A read that throws, as on a
        // cursor with no rows, is swallowed and leaves "Unknown".
        cursor.moveToFirst();
        String artistName = "Unknown";
        do {
            try {
                artistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
            } catch (Exception e) {

            }
        } while (cursor.moveToNext());
        cursor.close();
        songNameView.setText(artistName);
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        songNameView.setSelected(true);
        songNameView.setSingleLine(true);
        seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        // The holder is a shared instance, so setting the source and views here rebinds it to this
        // dialog before start.
        ClickListenerHolder clickListenerHolder = ClickListenerHolder.getInstance();
        clickListenerHolder.setSource(getContext(), Uri.parse(_uri2));
        clickListenerHolder.setPlayButton(playButton);
        clickListenerHolder.setPauseButton(pauseButton);
        clickListenerHolder.setSeekBar(seekBar);
        clickListenerHolder.start();
        playerStarted = true;
    }

    /**
     * Same setup as playById, but the title is passed in and the art is always the default icon,
     * because a null model makes Glide show the placeholder.
     */
    public void playPath(String title, String path) {
        songNameView.setText(title);
        songNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        Glide.with(getActivity()).load((Object) null)
                .placeholder(R.drawable.ic_default_music)
                .thumbnail(thumbLoader)
                .into(thumbView);
        seekBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        seekBar.setThumbTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        ClickListenerHolder clickListenerHolder = ClickListenerHolder.getInstance();
        clickListenerHolder.setSource(getContext(), Uri.parse(path));
        clickListenerHolder.setPlayButton(playButton);
        clickListenerHolder.setPauseButton(pauseButton);
        clickListenerHolder.setSeekBar(seekBar);
        clickListenerHolder.start();
        playerStarted = true;
    }

    /**
     * Filled from the arguments in onCreateDialog. Only the list matching sourceMode is replaced;
     * the other stays empty.
     */
    public ArrayList<Integer> idList = new ArrayList<>();
    public ArrayList<String> pathList = new ArrayList<>();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.audio_viewer_dialog);
        // Built before the first play call because both play methods pass it as the thumbnail
        // request.
        thumbLoader = Glide.with(getActivity()).asDrawable()
                .placeholder(R.drawable.ic_default_music)
                .apply(imageOptions);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        // A missing "position" falls back to the first entry.
        sourceMode = getArguments().getInt("id_or_path");
        position = getArguments().getInt("position",0);
        thumbView = (ImageView) dialog.findViewById(R.id.song_thumb);
        songNameView = (TextView) dialog.findViewById(R.id.song_name);
        playButton = (ImageView) dialog.findViewById(R.id.play_btn);
        pauseButton = (ImageView) dialog.findViewById(R.id.pause_btn);
        seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
        closeButton = (ImageView) dialog.findViewById(R.id.player_close);
        nextButton = (ImageView) dialog.findViewById(R.id.player_next);
        previousButton = (ImageView) dialog.findViewById(R.id.player_previous);
        // The first track starts while the dialog is being built, so the views above must be
        // looked up first.
        if (sourceMode == 0) {
            idList = getArguments().getIntegerArrayList("_ids");
            playById(idList.get(position).longValue());
        } else {
            pathList = getArguments().getStringArrayList("arraylist");
            File theFile = new File(pathList.get(position));
            playPath(theFile.getName(), theFile.getAbsolutePath());
        }
        // Uses stop rather than pause; onDismiss then also calls pause on the stopped holder.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickListenerHolder.getInstance().stop();
                dialog.dismiss();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sourceMode == 0) {
                    // Wraps from the first entry to the last: with three entries, position 0
                    // becomes 2. The current track is stopped before the holder gets the new
                    // source.
                    if (position == 0)
                        position = idList.size() - 1;
                    else
                        position--;
                    ClickListenerHolder.getInstance().stop();
                    playById(idList.get(position).longValue());
                } else {
                    if (position == 0)
                        position = pathList.size() - 1;
                    else
                        position--;
                    ClickListenerHolder.getInstance().stop();
                    File theFile = new File(pathList.get(position));
                    playPath(theFile.getName(), theFile.getAbsolutePath());
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sourceMode == 0) {
                    // Wraps from the last entry to the first: with three entries, position 2
                    // becomes 0.
                    if (position < idList.size() - 1)
                        position++;
                    else
                        position = 0;
                    ClickListenerHolder.getInstance().stop();
                    playById(idList.get(position).longValue());
                } else {
                    if (position < pathList.size() - 1)
                        position++;
                    else
                        position = 0;
                    ClickListenerHolder.getInstance().stop();
                    File theFile = new File(pathList.get(position));
                    playPath(theFile.getName(), theFile.getAbsolutePath());
                }
            }
        });
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any way of closing, including back or a tap outside, pauses playback.
        ClickListenerHolder.getInstance().pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playerStarted)
            try {
                ClickListenerHolder.getInstance().pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (playerStarted)
            try {
                ClickListenerHolder.getInstance().start();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    @Override
    public void onClick(View view) {

    }
}
