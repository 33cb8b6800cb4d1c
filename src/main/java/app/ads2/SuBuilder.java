/*
 * Builder that collects a context and creates an SuImpl from the factory components, the context
 * and appId as currently held. setContext throws NullPointerException on null, and build checks
 * that a context was set before it constructs the result.
 */
package app.ads2;

import android.content.Context;

import app.parse.FunctionArgs;

public final class SuBuilder {

    public Context context;
    public final SuComponents factory;
    public String appId;

    public SuBuilder(SuComponents factory) {
        this.factory = factory;
    }

    public final SuBuilder setContext(Context context) {
        if (context == null) {
            throw null;
        }
        this.context = context;
        return this;
    }

    public final SuImpl build() {
        FunctionArgs.checkNotNull(this.context, Context.class);
        return new SuImpl(this.factory, this.context, this.appId);
    }
}
