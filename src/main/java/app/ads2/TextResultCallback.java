package app.ads2;

import android.graphics.Rect;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the page text that a TextExtractionTask asked its web view for (a JSON object with a text
 * field, or "" when the call failed) and adds it to the task's content at the web view's place.
 */
public final class TextResultCallback implements ValueCallback<String> {
    public final TextExtractionTask task;

    public TextResultCallback(TextExtractionTask task) {
        this.task = task;
    }

    @Override
    public final void onReceiveValue(String value) {
        String text = "";
        if (!TextUtils.isEmpty(value)) {
            try {
                text = new JSONObject(value).optString("text");
            } catch (JSONException e) {
                text = "";
            }
        }
        WebView webView = this.task.webView;
        Rect rect = new Rect();
        webView.getGlobalVisibleRect(rect);
        this.task.listener.addContent(text, this.task.flag, rect.left, rect.top, rect.width(), rect.height());
    }
}
