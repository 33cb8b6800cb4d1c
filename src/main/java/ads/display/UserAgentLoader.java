/*
 * Resolves the WebView user agent for a ConfigManager. Under the owner's userAgentLock it builds a
 * WebView from the context, stores its user agent string in owner.userAgent, then calls notifyAll
 * so threads waiting on that lock wake.
 */
package ads.display;

import android.content.Context;
import android.webkit.WebView;

public final class UserAgentLoader implements Runnable {
    public final Context context;
    public final ConfigManager owner;

    public UserAgentLoader(ConfigManager configManager, Context context) {
        this.owner = configManager;
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (this.owner.userAgentLock) {
            ConfigManager configManager = this.owner;
            Context appContext = this.context;
            String userAgentString;
            try {
                userAgentString = new WebView(appContext).getSettings().getUserAgentString();
            } catch (Throwable e) {
                userAgentString = ConfigManager.fallbackUserAgent();
            }
            configManager.userAgent = userAgentString;
            this.owner.userAgentLock.notifyAll();
        }
    }
}
