/*
 * Writes a T into the given file under the given options and returns a boolean outcome.
 */
package app.keys;

import java.io.File;

public interface Encoder<T> {
    boolean encode(T t, File file, Options options);
}
