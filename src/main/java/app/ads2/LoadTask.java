package app.ads2;

/**
 * Each run forwards to the owner with the same fixed argument, 5.
 */
public final class LoadTask implements Runnable {

    public final TaskOwner owner;

    public LoadTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.handle(5);
    }
}
