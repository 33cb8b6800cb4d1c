package app.ads2;

/** Told when a network request fails. */
public interface ErrorListener {
    void onError(ClientException exception);
}
