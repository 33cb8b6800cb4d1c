/*
 * Supplies an array of stream extractors.
 */
package app.ads2;

public interface ResultSource2 {
    StreamExtractor[] getEntries();
}
