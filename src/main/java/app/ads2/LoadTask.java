/*
 * Runnable that calls update(5) on its AdController each time it runs.
 */
package app.ads2;

public final class LoadTask implements Runnable {

    public final AdController owner;

    public LoadTask(AdController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.update(5);
    }
}
