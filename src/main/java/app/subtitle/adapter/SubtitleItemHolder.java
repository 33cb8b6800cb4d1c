package app.subtitle.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import app.subtitle.language.LanguageEntry;
import app.subtitle.ui.SubtitlePickerController;

/**
 * A row of the subtitle list; tapping it downloads that file.
 */
public class SubtitleItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * The screen the rows belong to; it must be a SubtitlePickerController, whose presenter does
     * the download.
     */
    public interface SubtitleOwner {
    }

    public final TextView fileNameView;
    public final TextView languageView;
    public final SubtitleOwner owner;
    public LanguageEntry entry;

    public SubtitleItemHolder(View view, SubtitleOwner owner) {
        super(view);
        this.owner = owner;
        fileNameView = (TextView) view.findViewById(R.id.subtitle_file_name);
        languageView = (TextView) view.findViewById(R.id.subtitle_language);
        view.setOnClickListener(this);
    }

    public void bind(LanguageEntry entry) {
        this.entry = entry;
        fileNameView.setText(entry.fileName);
        languageView.setText(entry.languageName);
    }

    @Override
    public void onClick(View v) {
        ((SubtitlePickerController) owner).presenter.download(entry);
    }
}
