/*
 * Shared AsyncFunction that casts its input to InputStream and returns an immediate future of
 * null.
 */
package app.ads2;

import app.parse.AppLogs;

import java.io.InputStream;

public final class StreamParser implements AsyncFunction
{
    public static final AsyncFunction INSTANCE;

    @Override
    public final ExecutingFuture apply(final Object o) {
        // Any argument that is not an InputStream fails here with a ClassCastException.
        final InputStream inputStream = (InputStream)o;
        return AppLogs.immediateFuture(null);
    }

    static {
        INSTANCE = new StreamParser();
    }
}
