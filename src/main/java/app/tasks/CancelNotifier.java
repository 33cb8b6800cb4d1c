/*
 * Calls the dispatcher's cancel listener while holding the dispatcher's lock, and skips it if
 * clear() removed the listener meanwhile.
 */
package app.tasks;

public final class CancelNotifier implements Runnable {
    public final CancelDispatcher dispatcher;

    public CancelNotifier(CancelDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        synchronized (dispatcher.lock) {
            if (dispatcher.cancelListener != null) {
                dispatcher.cancelListener.onCanceled();
            }
        }
    }
}
