package app.ads2;

public final class ContentViewCleaner implements PackageListener {
    public final AdOptions contentView;

    @Override
    public final void onPackageChanged() {
        AdOptions contentViewWrapper = this.contentView;
        if (contentViewWrapper.getAdState() != null) {
            ((AdWebViewClient) contentViewWrapper.getAdState()).attachLayoutListener();
        }
    }

    public ContentViewCleaner(AdOptions contentViewWrapper) {
        this.contentView = contentViewWrapper;
    }
}
