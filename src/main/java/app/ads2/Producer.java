package app.ads2;

/**
 * Generic source of a value of type T, obtained by calling produce.
 */
public interface Producer<T>{
    T produce();
}
