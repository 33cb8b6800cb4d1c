/*
 * On a package change, asks the wrapped web view's client to attach its layout listener, if the
 * view has ad state.
 */
package app.ads2;

public final class ContentViewCleaner implements PackageListener {
    public final AdWebView2 contentView;

    @Override
    public final void onPackageChanged() {
        AdWebView2 contentViewWrapper = this.contentView;
        // A null ad state is skipped; a non-null one must be an AdWebViewClient for the cast to
        // succeed.
        if (contentViewWrapper.getAdState() != null) {
            ((AdWebViewClient) contentViewWrapper.getAdState()).attachLayoutListener();
        }
    }

    public ContentViewCleaner(AdWebView2 contentViewWrapper) {
        this.contentView = contentViewWrapper;
    }
}
