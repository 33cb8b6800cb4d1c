/*
 * Drives the subtitle picker: showSubtitles puts a list into the view holder's RecyclerView, and
 * spinner selections filter the stored subtitles. The constructor registers this object as the
 * spinner's selection listener, so subtitles must be assigned before a selection changes anything.
 * Each display path builds a new SubtitleAdapter and then calls updateEmptyState, which hides the
 * progress bar that showProgress shows.
 */
package app.subtitle.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import app.dialog.DownloadDialog;
import app.subtitle.adapter.SubtitleAdapter;
import app.subtitle.adapter.SubtitleItemHolder;
import app.subtitle.adapter.SubtitleSearchController;
import app.subtitle.language.LanguageEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the subtitle list and filters it by the language chosen in the selector.
 */
public class SubtitlePickerController implements AdapterView.OnItemSelectedListener, SubtitleItemHolder.SubtitleOwner
{
  public final Activity activity;
  public final SubtitleViewHolder viewHolder;

  public DownloadDialog dialog;
  /**
   * Full unfiltered list read by onItemSelected; while it is null, selections are ignored.
   */
  public List<LanguageEntry> subtitles;
  public SubtitleSearchController presenter;

  public SubtitlePickerController(Activity activity, SubtitleViewHolder viewHolder)
  {
    this.activity = activity;
    this.viewHolder = viewHolder;

    this.viewHolder.languageSpinner.setOnItemSelectedListener(this);
  }

  /**
   * Does nothing while no dialog has been assigned.
   */
  public void dismissDialog()
  {
    if(null != dialog)
    {
      dialog.dismiss();
    }
  }

  public void showSubtitles(List<LanguageEntry> subtitleRows)
  {
    SubtitleAdapter adapter = new SubtitleAdapter(subtitleRows, this);
    viewHolder.subtitleList.setAdapter(adapter);
    viewHolder.updateEmptyState();
  }


  /**
   * Shows the progress bar and hides the empty-list text until updateEmptyState runs.
   */
  public void showProgress()
  {
    viewHolder.progressBar.setVisibility(View.VISIBLE);
    viewHolder.noSubtitlesView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onNothingSelected(AdapterView<?> arg0)
  {

  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
  {
    if(null != subtitles)
    {
      // Position 0 shows every subtitle; any other position keeps only entries whose language
      // equals the selected language code.
      if(0 == position)
      {
        showSubtitles(subtitles);
      }
      else
      {
        ArrayList<LanguageEntry> subsOfLanguage = new ArrayList<LanguageEntry>();
        // The code comes from the spinner adapter's selected item, not from the position argument.
        String language = viewHolder.getSelectedLanguage();
        for(LanguageEntry info : subtitles)
        {
          // Each entry's language must be non-null, or this comparison throws a
          // NullPointerException.
          if(info.language.equals(language))
          {
            subsOfLanguage.add(info);
          }
        }
        SubtitleAdapter adapter = new SubtitleAdapter(subsOfLanguage, this);
        viewHolder.subtitleList.setAdapter(adapter);
        viewHolder.updateEmptyState();
      }
    }
  }
}
