package app.ads2;

import android.content.Context;

/** The SDK constants service of one context: the RPC call that fetches the constants. */
public final class SdkConstantsHolder implements SdkConstantsService {
    public final Context context;
    public final ResponseNormalizer rpcCall;

    public SdkConstantsHolder(Context context, ResponseNormalizer rpcCall) {
        this.context = context;
        this.rpcCall = rpcCall;
    }
}
