package app.ads2;

/** Does something with each value it is given. */
public interface Consumer3 {
    void accept(Object value);
}
