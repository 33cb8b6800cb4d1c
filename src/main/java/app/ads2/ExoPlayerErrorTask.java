package app.ads2;

public final class ExoPlayerErrorTask implements Runnable
{
	public final AdExoPlayerView adapter;
	public final String message;

	public ExoPlayerErrorTask(AdExoPlayerView adapter, String message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void run()
	{
		AdExoPlayerView adapter = this.adapter;
		String message = this.message;
		NonNullMarker listener = adapter.eventListener;
		if (listener != null) {
			((PlayerListenerImpl) listener).reportError("ExoPlayerAdapter error", message);
		}
	}
}
