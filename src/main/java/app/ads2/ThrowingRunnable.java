package app.ads2;

/** A {@link java.lang.Runnable} that can throw from its run method. */
public interface ThrowingRunnable {
    /** Runs this runnable, optionally throwing an exception. */
    void execute() throws Exception;
}
