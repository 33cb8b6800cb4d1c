package common;

/** Holds a value of type T for whoever is handed it. */
public interface Holder<T> {
}
