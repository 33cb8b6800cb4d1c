/*
 * Declares the single click notification that WebViewWrapper forwards to its delegate.
 */
package app.ads2;

public interface Continuable {
    void onAdClicked();
}
