package app.ads2;

/** A listener that is handed the ad cache's report message when a cached request is taken. */
public interface MessageHolder {
    void setType(MessageType message);
}
