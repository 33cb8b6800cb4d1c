/*
 * Holds a start and end pair of longs, serializable so it can be stored or passed as bytes.
 */
package model;

import java.io.Serializable;

public class Span implements Serializable {
    public long start;
    public long end;

    public Span(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
