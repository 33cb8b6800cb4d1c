/*
 * On a package change, tells the owning AdWebView2's ad state to attach its layout listener, and
 * does nothing while that state is null.
 */
package app.ads2;

public final class CloseListener implements PackageListener {
    public final AdWebView2 owner;

    public CloseListener(AdWebView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPackageChanged() {
        AdWebView2 owner = this.owner;
        if (owner.getAdState() != null) {
            ((AdWebViewClient) owner.getAdState()).attachLayoutListener();
        }
    }
}
