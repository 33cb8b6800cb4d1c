package app.ads2;

/**
 * The audio renderer's state that its audio output reports to: the dispatcher of its events, and
 * whether the next reported position may jump (set by the output on a timestamp discontinuity).
 */
public final class AudioRenderer {
    public final AudioEventDispatcher eventDispatcher;
    public boolean allowPositionDiscontinuity;

    public AudioRenderer(AudioEventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
