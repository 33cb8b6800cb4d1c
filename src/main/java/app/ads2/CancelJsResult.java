/*
 * Cancels the held JavaScript result when the dialog is cancelled, so the page's pending dialog
 * call gets a cancelled answer.
 */
package app.ads2;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class CancelJsResult implements DialogInterface.OnCancelListener
{
    public final JsResult result;

	public CancelJsResult(JsResult result)
    {
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        result.cancel();
    }
}
