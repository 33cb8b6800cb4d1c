package app.ads2;

/** A parser that makes a T; JsonConfig keeps one as its PARSER. */
public interface Parser<T> {
}
