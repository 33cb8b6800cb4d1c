/*
 * On a package change, has the owner's ad state, which must be an AdWebViewClient, reattach its
 * layout listener if present.
 */
package app.ads2;

public final class ReleaseTask2 implements PackageListener {
    public final AdWebView2 owner;

    public ReleaseTask2(AdWebView2 adWebView) { this.owner = adWebView; }

    @Override
    public final void onPackageChanged() {
        if (owner.getAdState() != null) {
            ((AdWebViewClient) owner.getAdState()).attachLayoutListener();
        }
    }
}
