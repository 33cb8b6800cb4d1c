package app.ads2;

/** Posted once the player view has a new surface: the underlay gets ready to grab its frames. */
public final class SpinnerTask implements Runnable {
    public final SpinnerState owner;

    public SpinnerTask(SpinnerState owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.onSurfaceCreated();
    }
}
