package app.ads2;

/** A loader's load in progress: cancelling it stops the load, released tells the loader is going away. */
public interface CancelSignal {
    void cancel(boolean released);
}
