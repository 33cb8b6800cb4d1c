/*
 * Dialog button handler that dismisses the dialog, then calls executeTask(3) on the presenter of
 * the given DialogHolder, so that holder must carry a non-null presenter.
 */
package app.subtitle.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and notifies the presenter.
 */
public class CancelClickListener implements DialogInterface.OnClickListener
{
  public final DialogHolder dialogHolder;

  public CancelClickListener(DialogHolder dialogHolder)
  {
    this.dialogHolder = dialogHolder;  
  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton)
  {
    dialog.dismiss();
    dialogHolder.presenter.executeTask(3);
  }

}
