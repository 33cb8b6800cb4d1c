package app.ads2;

/** Holds the refresher in use; it may be replaced between a task's creation and its run. */
public final class RefresherHolder {
    public volatile Refresher refresher;

    public RefresherHolder(Refresher refresher) {
        this.refresher = refresher;
    }
}
