/*
 * Interface pairing an initialization flag with a long value.
 */
package app.config;

public interface Initializable {
    boolean isInitialized();
    long getValue();
}
