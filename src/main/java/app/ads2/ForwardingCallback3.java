package app.ads2;

public final class ForwardingCallback3 implements ResultCallback7 {
    public final Consumer2 successListener;
    public final ErrorHandler2 errorHandler;

    @Override
    public final void onSuccess(Object object) {
        this.successListener.accept(object);
    }

    @Override
    public final void onFailure(Throwable th) {
        // The failure's Throwable is dropped; the error handler is told with no argument, so it
        // never sees the cause.
        this.errorHandler.onFailure();
    }

    public ForwardingCallback3(Consumer2 consumer2, ErrorHandler2 errorHandler2) {
        this.successListener = consumer2;
        this.errorHandler = errorHandler2;
    }
}
