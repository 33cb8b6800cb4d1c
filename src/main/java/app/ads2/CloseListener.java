package app.ads2;

public final class CloseListener implements PackageListener {
    public final AdOptions owner;

    public CloseListener(AdOptions owner) {
        this.owner = owner;
    }

    @Override
    public final void onPackageChanged() {
        AdOptions owner = this.owner;
        if (owner.getAdState() != null) {
            ((gmsgHandler) owner.getAdState()).attachLayoutListener();
        }
    }
}
