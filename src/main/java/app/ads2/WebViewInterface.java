package app.ads2;

/**
 * Told when the web view's navigation has completed.
 */
public interface WebViewInterface {
    void onNavigationComplete();
}
