package app.subtitle.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.R;

import app.subtitle.language.LanguageItem;

import java.util.Locale;

/**
 * Holds the views of the subtitle picker: language selector, subtitle list, progress and empty text.
 */
public class SubtitleViewHolder
{
  public final Spinner languageSpinner;
  public final TextView noSubtitlesView;
  public final RecyclerView subtitleList;
  public final ProgressBar progressBar;

  public SubtitleViewHolder(View dialogView)
  {
    // The spinner id must exist in the layout, or the next call throws NullPointerException.
    languageSpinner = (Spinner) dialogView.findViewById(R.id.languageSelectorSpinner);
    languageSpinner.setPopupBackgroundResource(R.drawable.spinner_background);

    noSubtitlesView = (TextView) dialogView.findViewById(R.id.noSubtitlesText);

    subtitleList = (RecyclerView) dialogView.findViewById(R.id.subtitle_list);
    progressBar = (ProgressBar) dialogView.findViewById(R.id.executingProgress);

    // Without a layout manager the RecyclerView lays out no items.
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(dialogView.getContext());
    subtitleList.setLayoutManager(layoutManager);
  }

  /**
   * Gets a String representing the checked language from {@code languageSpinner}
   *
   * @return a string with the language code
   */
  public String getSelectedLanguage()
  {
    // With no adapter yet, this falls back to the device's default language code.
    if(null == languageSpinner || null == languageSpinner.getAdapter())
    {
      return Locale.getDefault().getLanguage();
    }
    // Every adapter item must be a LanguageItem, or this cast throws ClassCastException.
    LanguageItem value =
            (LanguageItem) languageSpinner.getAdapter().getItem(languageSpinner.getSelectedItemPosition());
    return value.language;
  }

  /**
   * Hides the progressBar and, should the list be empty, displays an alternative view.
   */
  public void updateEmptyState()
  {
    progressBar.setVisibility(View.GONE);
    RecyclerView.Adapter<?> adapter = subtitleList.getAdapter();
    // A missing adapter counts as empty, the same as zero items.
    boolean isEmpty = adapter == null || (adapter.getItemCount() <= 0);
    // INVISIBLE, unlike GONE, keeps the text's layout space while hidden.
    noSubtitlesView.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
  }
}
