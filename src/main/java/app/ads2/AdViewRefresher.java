/*
 * On each package change, asks the held AdWebView2's current state to attach its layout listener,
 * skipping the call while no state is set.
 */
package app.ads2;

public final class AdViewRefresher implements PackageListener {
    public final AdWebView2 adHolder;

    public AdViewRefresher(AdWebView2 adWebView2) {
        this.adHolder = adWebView2;
    }

    @Override
    public final void onPackageChanged() {
        AdWebView2 adWebView2 = this.adHolder;
        if (adWebView2.getAdState() != null) {
            ((AdWebViewClient) adWebView2.getAdState()).attachLayoutListener();
        }
    }
}
