/*
 * Immutable carrier that keeps three RequestTypes values together as the public final fields
 * first, second and third.
 */
package app.ads2;

/**
 * Holds three RequestTypes references; none is null-checked.
 */
public final class TripleHolder {
    public final RequestTypes first;
    public final RequestTypes second;
    public final RequestTypes third;

    public TripleHolder(RequestTypes first, RequestTypes second, RequestTypes third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
