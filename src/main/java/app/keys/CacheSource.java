/*
 * Three encode strategies, SOURCE, TRANSFORMED or NONE, returned by
 * ResourceEncoder.getEncodeStrategy.
 */
package app.keys;

public enum CacheSource {
    SOURCE,
    TRANSFORMED,
    NONE;

    CacheSource() {
    }
}
