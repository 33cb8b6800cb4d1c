package app.ads2;

public final class ConfigRefreshTask implements Runnable {

    public final ConfigHolder owner;

    public ConfigRefreshTask(ConfigHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The refresher is looked up when the task runs, not when it is created.
        this.owner.holder.refresher.refresh();
    }
}
