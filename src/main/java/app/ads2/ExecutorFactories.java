package app.ads2;

/** The factory that the client's own thread pools are made by. */
public final class ExecutorFactories {
    public static final ExecutorFactory defaultFactory = new ExecutorFactory();

    private ExecutorFactories() {
    }
}
