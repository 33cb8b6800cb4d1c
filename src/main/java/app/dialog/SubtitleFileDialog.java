/*
 * Lists subtitle files by name in a borderless dialog and reports the user's choice, or the
 * clearing of it, to a listener. The caller supplies the listener, the full file paths and the
 * index of the current choice. The adapter shows each path's file name and checks the row that
 * matches selectedIndex. A tap goes to SubtitleItemClickListener, which toggles selectedIndex and
 * posts SelectRunnable or DeselectRunnable to call the listener with the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import java.io.File;
import java.util.List;

import androidx.fragment.app.DialogFragment;

@SuppressLint("ValidFragment")
public class SubtitleFileDialog extends DialogFragment {

    /**
     * The Dialog built in onCreateDialog; it is handed to the listener with every choice.
     */
    public Dialog dialog;
    /**
     * Set only by the constructor. The runnables cast it to SubtitleSelectListener, so the object
     * passed in must also implement that type.
     */
    public SubtitleSelectionListener listener;
    public RecyclerView recyclerView;

    /**
     * Position of the checked row, or -1 when none is checked; tapping the checked row sets it
     * back to -1.
     */
    public int selectedIndex;
    /**
     * Full paths. Only the file name part is shown, while the position in this list is the index
     * reported to the listener.
     */
    public List<String> filePaths;
    public SubtitleFileAdapter adapter;

    public SubtitleFileDialog(SubtitleSelectionListener listener, List<String> paths, int selectedIndex) {
        this.listener = listener;
        this.filePaths = paths;
        this.selectedIndex = selectedIndex;
    }

    public SubtitleFileDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Reuses the audio language dialog's layout and row layout, so only the title text set
        // below tells the two apart.
        dialog.setContentView(R.layout.dialog_audio_language);
        // -2 is WRAP_CONTENT for both dimensions, so the dialog fits its list.
        dialog.getWindow().setLayout(-2, -2);

        ((TextView) dialog.findViewById(R.id.tv_title)).setText("Select Subtitle");

        recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_recentque);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));

        adapter = new SubtitleFileAdapter();
        recyclerView.setAdapter(adapter);

        return dialog;
    }

    public interface SubtitleSelectionListener {
        void onSubtitleChosen(Dialog dialog, int index);
    }

    public class SubtitleFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Outer dialog, reached by the item click listener and its runnables
        public final SubtitleFileDialog owner = SubtitleFileDialog.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_audio_language_list, parent, false);
            return new SubtitleFileViewHolder(view);
        }

        @Override
        public int getItemCount() {
            try {
                // A null list, as after the no-argument constructor, gives zero rows instead of
                // throwing.
                return filePaths.size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SubtitleFileViewHolder viewHolder = (SubtitleFileViewHolder) holder;

            // getName keeps the text after the last separator, so "/sdcard/Movies/film.srt" is
            // shown as "film.srt"; the file is not opened.
            String fileName = new File(filePaths.get(position)).getName();
            viewHolder.nameView.setText(fileName);

            if (position == selectedIndex) {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_language_selected);
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_language_unselected);
            }

            // A new listener per bind captures this row's position, because recycled views are
            // rebound to other positions.
            viewHolder.itemView.setOnClickListener(new SubtitleItemClickListener(this, position));
        }

        public class SubtitleFileViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public ImageView checkIcon;

            public SubtitleFileViewHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.tv_foldername);
                checkIcon = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }
}
