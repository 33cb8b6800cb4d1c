package ads;

/** Receives a string result, such as a tracking URL to send. */
public interface ResultCallback {
    void onResult(String result);
}
