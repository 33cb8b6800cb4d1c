/*
 * Runnable that refuses to load on the main thread, failing the controller with code 5, and
 * otherwise hands a DelayedRunnable for the controller to the controller's executor.
 */
package app.ads2;

public final class LoadTaskRunnable implements Runnable {
    
    public final AdController owner;
    
    public LoadTaskRunnable(AdController adController) {
        this.owner = adController;
    }

    @Override
    public final void run() {
        final AdController owner = this.owner;
        if (owner == null) {
            throw null;
        }
        final Utils utils = AppComponents.components.utils;
        if (Utils.isOnMainThread()) {
            owner.failWithCode(5);
            return;
        }
        owner.executorHolder.getExecutor().execute(new DelayedRunnable(owner));
    }
}
