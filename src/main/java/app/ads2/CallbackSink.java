package app.ads2;

/** Receives the outcome of showing an ad: a show error, an empty show, or an ad error. */
public interface CallbackSink {
    void notifyItem(AdapterShowException error);

    void notifyEmpty();

    void notifyEvent(AdError2 request);
}
