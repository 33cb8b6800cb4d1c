package app.ads2;

import java.util.Map;

/**
 * Gmsg from the ad's script telling whether the ad is visible ("isVisible" 1/true); the web view
 * takes it on.
 */
public final class VisibilityHandler implements ContextParamsHandler {
    @Override
    public final void handle(Object target, Map params) {
        String visible = (String) params.get("isVisible");
        ((AdWebView2) target).setVisible("1".equals(visible) || "true".equals(visible));
    }
}
