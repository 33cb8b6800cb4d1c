package app.ads2;

/** The clock handed to AdServiceHolder and ListenerRegistry; its users only pass it on. */
public interface AdClock {
}
