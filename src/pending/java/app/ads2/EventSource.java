package app.ads2;

/** An event dispatcher of the player, beside HandlerDispatcher; the runnables it posts only hold it. */
public final class EventSource {
}
