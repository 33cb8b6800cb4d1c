package app.ads2;

public final class Wrapper {
    public final EventLogger2 delegate;

    public Wrapper(EventLogger2 delegate) {
        this.delegate = delegate;
    }
}
