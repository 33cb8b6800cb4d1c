package app.ads2;

/**
 * Comparable contract for items that carry a priority, a schema and a validity check.
 */
public interface Rankable<T extends Rankable<T>> extends Comparable<T> {
    int getPriority();

    Schema getSchema();

    boolean isValid();
}
