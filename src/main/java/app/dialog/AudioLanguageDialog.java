/*
 * Shows a single-column list of audio language names in a borderless dialog and lets the user pick
 * one. The caller passes the listener, the names and the currently selected index. The adapter
 * checks the row whose position equals selectedIndex. A tap goes to AudioLanguageClickListener,
 * which updates selectedIndex and then, through ApplyLanguageRunnable, switches the track through
 * the listener's activity and dismisses the dialog kept in the dialog field.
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

import java.util.List;

import androidx.fragment.app.DialogFragment;

/**
 * Lint's check for fragments whose constructor takes arguments is suppressed; all state arrives
 * through the constructor that takes arguments.
 */
@SuppressLint("ValidFragment")
public class AudioLanguageDialog extends DialogFragment {
    /**
     * The Dialog built in onCreateDialog; ApplyLanguageRunnable dismisses this instance after a
     * choice.
     */
    public Dialog dialog;
    public AudioLanguageListener listener;
    /**
     * Row labels in display order; a row's position is also the index used to look up the audio
     * track id and the saved language.
     */
    public List<String> languages;

    /**
     * Position of the row drawn as checked, first taken from the caller and then changed by row
     * taps; a value outside the list range leaves every row unchecked.
     */
    public int selectedIndex;
    public RecyclerView recyclerView;

    public AudioLanguageAdapter adapter;

    /**
     * Used by the framework when it recreates the fragment; no state is set.
     */
    public AudioLanguageDialog() {
    }

    /**
     * Only this constructor sets state, and the listener must be an ActivityHolderListener because
     * ApplyLanguageRunnable casts it to one.
     */
    public AudioLanguageDialog(AudioLanguageListener listener, List<String> languages, int selectedIndex) {
        this.listener = listener;
        this.languages = languages;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        this.dialog = new Dialog(getActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
        this.dialog.requestWindowFeature(1);
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_audio_language);
        // -2 is WRAP_CONTENT for both width and height, so the dialog is sized to its list.
        this.dialog.getWindow().setLayout(-2, -2);
        RecyclerView recyclerView2 = (RecyclerView) this.dialog.findViewById(R.id.rv_recentque);
        this.recyclerView = recyclerView2;
        // A grid with one column lays the rows out as a plain vertical list.
        recyclerView2.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        this.adapter = new AudioLanguageAdapter();
        this.recyclerView.setAdapter(this.adapter);
        return this.dialog;
    }

    public interface AudioLanguageListener {
    }

    public class AudioLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Outer dialog, reached by the item click listener and its runnable
        public final AudioLanguageDialog owner = AudioLanguageDialog.this;

        public AudioLanguageAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AudioLanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_audio_language_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AudioLanguageViewHolder viewHolder = (AudioLanguageViewHolder) holder;
            viewHolder.nameView.setText(languages.get(position));
            if (position == selectedIndex) {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_language_selected);
            } else {
                viewHolder.checkIcon.setImageResource(R.drawable.ic_language_unselected);
            }
            // A new listener is made on every bind, so it captures this row's current position;
            // recycled views are later rebound to other positions.
            viewHolder.itemView.setOnClickListener(new AudioLanguageClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // When languages is null, as after the no-argument constructor, size() throws and the
            // list shows zero rows instead.
            try {
                return languages.size();
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }

        public class AudioLanguageViewHolder extends RecyclerView.ViewHolder {
            public ImageView checkIcon;
            public TextView nameView;

            public AudioLanguageViewHolder(View view) {
                super(view);
                this.nameView = (TextView) view.findViewById(R.id.tv_foldername);
                this.checkIcon = (ImageView) view.findViewById(R.id.iv_select);
            }
        }
    }
}
