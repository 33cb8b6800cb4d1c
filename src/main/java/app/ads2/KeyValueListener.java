package app.ads2;

/** Told of a key and its value. */
public interface KeyValueListener {
    void onKeyValue(String key, String value);
}
