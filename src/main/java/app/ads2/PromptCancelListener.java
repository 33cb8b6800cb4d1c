/*
 * Dialog click listener that cancels the held JavaScript prompt result whichever button was
 * pressed. The page's prompt call then receives no entered value.
 */
package app.ads2;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelListener implements DialogInterface.OnClickListener {
   public final JsPromptResult result;

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      this.result.cancel();
   }

   public PromptCancelListener(JsPromptResult result) {
      this.result = result;
   }
}
