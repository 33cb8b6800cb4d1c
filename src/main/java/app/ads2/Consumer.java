package app.ads2;

/** Does one thing with each value it is given. */
public interface Consumer<T> {
    void accept(T value);
}
