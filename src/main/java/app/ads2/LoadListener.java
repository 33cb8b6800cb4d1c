package app.ads2;

/** Handed to a player's caching source together with the adapter that made the source. */
public final class LoadListener {
    public final ExoPlayerAdapter adapter;

    public LoadListener(ExoPlayerAdapter adapter) {
        this.adapter = adapter;
    }
}
