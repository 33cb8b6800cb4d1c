/*
 * Contract for a script bridge that loads URLs, logs events with string parameters and registers
 * views.
 */
package app.ads2;

import android.view.View;

import java.util.Map;

public interface JsBridge {
    boolean isReady();

    ConfigParcel getOverlayInfo();

    void logEvent(String str, Map<String, String> map, int i);

    void registerView(View view);

    void destroy();

    void loadUrl(String path);
}
