/*
 * Error subclass that wraps another Error, possibly null, as cause.
 */
package app.ads2;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ErrorWrapper extends Error {
    public ErrorWrapper(@NullableDecl Error cause) {
        super(cause);
    }
}
