/*
 * Holds the seven parts one ad request's client is made of, fixed at construction; AdClientFactory
 * builds a new one for each get.
 */
package app.ads2;

import android.content.Context;
import app.parse.Clock;

import java.util.concurrent.Executor;

/** The ad client of one request, as ComponentFactory's clientProvider holds it: what it is made of. */
public final class AdClient {
    public final Context context;
    public final Executor executor;
    public final AdLayoutParams config;
    public final ClientInfo clientInfo;
    public final AppEventBridge eventBridge;
    public final InterstitialProperties properties;
    public final Clock clock;

    /**
     * Every field is final and is set from the arguments as given, with no null checks.
     */
    public AdClient(Context context, Executor executor, AdLayoutParams config, ClientInfo clientInfo, AppEventBridge eventBridge, InterstitialProperties properties, Clock clock) {
        this.context = context;
        this.executor = executor;
        this.config = config;
        this.clientInfo = clientInfo;
        this.eventBridge = eventBridge;
        this.properties = properties;
        this.clock = clock;
    }
}
