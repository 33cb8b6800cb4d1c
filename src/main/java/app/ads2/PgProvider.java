/*
 * Exposes an AdRequestConfig2's request ConfigPair, typed through getConfigPair and untyped
 * through get. Both pass it through checkNotNull.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class PgProvider implements Supplier {
    public final AdRequestConfig2 holder;

    public PgProvider(AdRequestConfig2 adRequestConfig) {
        this.holder = adRequestConfig;
    }

    public final ConfigPair getConfigPair() {
        // The field is read on every call and is never cached here.
        ConfigPair pair = this.holder.request;
        FunctionArgs.checkNotNull(pair);
        return pair;
    }

    @Override
    public final Object get() {
        ConfigPair pair = this.holder.request;
        FunctionArgs.checkNotNull(pair);
        return pair;
    }
}
