package ee;

/**
 * A type that a TypeSource offers under a name.
 */
public interface Type2 {
}
