/*
 * Cancels the wrapped JavaScript prompt result when its dialog is cancelled, so the WebView is
 * told the prompt was dismissed without input.
 */
package app.ads2;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class JsPromptCancelListener
        implements DialogInterface.OnCancelListener {
    public final JsPromptResult result;

    public JsPromptCancelListener(JsPromptResult jsPromptResult) {
        result = jsPromptResult;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        result.cancel();
    }
}
