package app.ads2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.parse.AppLogs;

/**
 * The last step of a signals fetch (SignalCollector): reads the fetched stream whole, as UTF-8, into
 * the payload string for the request it was fetched for.
 */
public final class SignalPayloadReader implements AsyncFunction {
    public final ParcelableAdInfo request;

    public SignalPayloadReader(ParcelableAdInfo request) {
        this.request = request;
    }

    @Override
    public final ExecutingFuture apply(Object input) throws IOException {
        InputStream stream = (InputStream) input;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            stream.close();
        }
        return AppLogs.immediateFuture(new String(out.toByteArray(), StandardCharsets.UTF_8));
    }
}
