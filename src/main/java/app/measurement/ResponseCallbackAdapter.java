/*
 * Adapter that passes every HTTP response callback, including URL, status, error, body and
 * headers, unchanged to a BatchConfig.
 */
package app.measurement;

import java.util.List;
import java.util.Map;

public final class ResponseCallbackAdapter implements HttpResponseCallback {
    public final BatchConfig delegate;

    public ResponseCallbackAdapter(BatchConfig batchConfig) {
        this.delegate = batchConfig;
    }

    @Override
    public final void onResponse(String str, int i, Throwable th, byte[] bArr, Map<String, List<String>> map) {
        this.delegate.onResponse(str, i, th, bArr, map);
    }
}
