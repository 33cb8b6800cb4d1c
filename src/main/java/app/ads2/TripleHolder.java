package app.ads2;

/**
 * Holds three Element references; none is null-checked.
 */
public final class TripleHolder {
    public final Element first;
    public final Element second;
    public final Element third;

    public TripleHolder(Element first, Element second, Element third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
