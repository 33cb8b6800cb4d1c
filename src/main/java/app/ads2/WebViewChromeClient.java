/*
 * Writes the ad page's console output to the app log at a matching level. It shows the page's
 * JavaScript alerts and confirms as dialogs over the ad's activity. The web view supplies the
 * activity on each call, so a dialog always uses the current one.
 */
package app.ads2;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.parse.AppLogs;

/**
 * The ad web view's chrome client: the ad's console goes to the log, and its JavaScript alerts
 * and confirms are shown over the ad's activity (cancelled when the ad has none).
 */
public final class WebViewChromeClient extends WebChromeClient {
    public final AdWebView2 webView;

    public WebViewChromeClient(AdWebView2 webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage message) {
        String text = "JS: " + message.message() + " (" + message.sourceId() + ":" + message.lineNumber() + ")";
        switch (message.messageLevel()) {
            case ERROR:
                AppLogs.logError(text);
                break;
            case WARNING:
                AppLogs.logWarning(text);
                break;
            default:
                AppLogs.logInfo(text);
                break;
        }
        // Returning true marks the message as handled, so WebView does not log it a second time.
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return showDialog(message, result, false);
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return showDialog(message, result, true);
    }

    /**
     * The page script waits until the JsResult is confirmed or cancelled. For that reason every
     * path here settles it and returns true, which tells WebView that the dialog is handled here.
     */
    private boolean showDialog(String message, final JsResult result, boolean withCancel) {
        Activity activity = this.webView.getActivity();
        // With no live activity a dialog cannot be shown, so the call is cancelled at once and the
        // script can go on.
        if (activity == null || activity.isFinishing()) {
            result.cancel();
            return true;
        }
        // OK confirms. Dismissing with back or by touching outside triggers the cancel listener,
        // so an alert without a cancel button is still settled.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.cancel());
        // Only a confirm gets a cancel button; an alert shows OK alone.
        if (withCancel) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel());
        }
        builder.show();
        return true;
    }
}
