/*
 * Callback stub that keeps the settable future passed at construction in requestInfo.
 */
package app.ads2;

public final class RequestHolder extends HttpAssetsCacheCallbackStub {
    public final SettableFutureImpl requestInfo;

    public RequestHolder(SettableFutureImpl requestInfo) {
        this.requestInfo = requestInfo;
    }
}
