package app.ads2;

/** Told when a request fails with a client error. */
public interface ErrorListener {
    void onError(ClientException exception);
}
