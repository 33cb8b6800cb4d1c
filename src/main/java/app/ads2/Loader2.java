/*
 * Declares a single load step that returns a VideoController or throws ApiException.
 */
package app.ads2;

public interface Loader2 {
    VideoController load() throws ApiException;
}
