package app.ads2;

/** Makes an ad's AdEventRouter: each get builds a new one; the graph keeps the one it asked for. */
public final class AdEventRouterFactory implements Provider3<AdEventRouter> {
    public static final AdEventRouterFactory INSTANCE = new AdEventRouterFactory();

    @Override
    public final AdEventRouter get() {
        return new AdEventRouter();
    }
}
