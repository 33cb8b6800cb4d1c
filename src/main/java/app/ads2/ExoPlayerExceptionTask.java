package app.ads2;

/**
 * Reports a load exception of the player to the view's listener, on the main thread.
 */
public final class ExoPlayerExceptionTask implements Runnable
{
	public final AdExoPlayerView adapter;
	public final String message;

	public ExoPlayerExceptionTask(AdExoPlayerView adapter, String message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void run()
	{
		NonNullMarker listener = this.adapter.eventListener;
		if (listener != null) {
			((SpinnerState) listener).onEvent("ExoPlayerAdapter exception", this.message);
		}
	}
}
