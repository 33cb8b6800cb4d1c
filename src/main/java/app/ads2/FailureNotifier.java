package app.ads2;

public final class FailureNotifier implements Runnable {
    public final ErrorListener listener;

    public FailureNotifier(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Sends the listener's relay an error made with code 6 and null details.
        this.listener.eventRelay.onResult2(AdsApi.AdHelper.createError(6, null, null));
    }
}
