/*
 * Runnable that calls refresh on owner.holder.refresher, resolving that chain only when it runs.
 */
package app.ads2;

public final class ConfigRefreshTask implements Runnable {

    public final RefreshOwner owner;

    public ConfigRefreshTask(RefreshOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.holder.refresher.refresh();
    }
}
