package app.ads2;

/**
 * Reads the values of one table of a data file: each value in turn, or one fixed value for all.
 */
public interface ReaderInfoSpec {
    int readNextValue();

    boolean hasFixedValue();

    int getIdSize();
}
