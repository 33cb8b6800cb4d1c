/*
 * Receives an asynchronous outcome: either a possibly null result or a failure.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public interface ResultCallback7<V> {
    void onFailure(Throwable throwable);

    void onSuccess(@NullableDecl V result);
}
