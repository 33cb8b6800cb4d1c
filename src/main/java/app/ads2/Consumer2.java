package app.ads2;

/** Takes a value that a step produced. */
public interface Consumer2 {
    void accept(Object value);
}
