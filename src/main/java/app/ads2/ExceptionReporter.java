/*
 * When run, sends an "exception" event carrying the stored text as "extra" to the player's event
 * listener, and does nothing if no listener is set. The listener is cast to SpinnerState, so any
 * other type throws ClassCastException.
 */
package app.ads2;

public final class ExceptionReporter implements Runnable {
    public final AdExoPlayerView player;
    public final String what;

    @Override
    public final void run()
    {
        AdExoPlayerView player = this.player;
        String what = this.what;
        NonNullMarker listener = player.eventListener;
        if (listener != null)
        {
            ((SpinnerState) listener).sendEvent("exception", "what", "ExoPlayerAdapter exception", "extra", what);
        }
    }

    public ExceptionReporter(AdExoPlayerView player, String what)
    {
        this.player = player;
        this.what = what;
    }
}
