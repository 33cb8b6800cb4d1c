/*
 * Dialog button handler that only dismisses the dialog; the DialogHolder passed in is not kept.
 */
package app.subtitle.ui;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{
  public DismissClickListener(DialogHolder dialogHolder)
  {

  }

  @Override
  public void onClick(DialogInterface dialog, int whichButton)
  {
    dialog.dismiss();
  }

}
