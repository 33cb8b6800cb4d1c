package app.ads2;

/** Makes a request's InterstitialProperties: each get builds a new one; the graph keeps the one it asked for. */
public final class TimeSourceFactory implements Provider3<InterstitialProperties> {
    public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();

    @Override
    public final InterstitialProperties get() {
        return new InterstitialProperties();
    }
}
