package app.subtitle.ui;

import android.app.AlertDialog;
import android.content.Context;

import app.subtitle.adapter.SubtitleSearchController;

/**
 * Holds a dialog together with its context and the presenter it reports to.
 */
public class DialogHolder
{
  /**
   * Not set by the constructor, so it is null until a caller assigns it; context and presenter
   * never change.
   */
  public AlertDialog dialog;
  public final Context context;
  public final SubtitleSearchController presenter;
  
  public DialogHolder(Context context, SubtitleSearchController presenter)
  {
    this.context = context;
    this.presenter = presenter;
  }
}
