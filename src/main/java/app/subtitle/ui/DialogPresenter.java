/*
 * Download dialog host that only keeps the subtitle picker controller it was built with.
 */
package app.subtitle.ui;

import app.dialog.DownloadDialog;

public class DialogPresenter implements DownloadDialog.DownloadHost
{
  public final SubtitlePickerController controller;

  public DialogPresenter(SubtitlePickerController controller)
  {
    this.controller = controller;
  }

}
