package ads.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebSettings;

import java.util.concurrent.Callable;

/**
 * Reads the WebView user agent. Without a Play services context it is kept in the app's own
 * preferences (where WebViewHelper.clearCache refreshes it), so WebView is asked only once.
 */
public final class StoredUserAgentLoader implements Callable<String> {
    public final Context playContext;
    public final Context context;

    public StoredUserAgentLoader(Context playContext, Context context) {
        this.playContext = playContext;
        this.context = context;
    }

    @Override
    public final String call() {
        if (playContext != null) {
            return WebSettings.getDefaultUserAgent(context);
        }
        SharedPreferences preferences = context.getSharedPreferences("admob_user_agent", 0);
        String userAgent = preferences.getString("user_agent", "");
        if (userAgent.isEmpty()) {
            userAgent = WebSettings.getDefaultUserAgent(context);
            preferences.edit().putString("user_agent", userAgent).apply();
        }
        return userAgent;
    }
}
