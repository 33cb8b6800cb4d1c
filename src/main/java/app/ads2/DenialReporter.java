package app.ads2;

/** Shows the message a denied operation reports. */
public interface DenialReporter {
    void showMessage(String message);
}
