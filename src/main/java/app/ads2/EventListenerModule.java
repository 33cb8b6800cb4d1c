package app.ads2;

/** A module that the request component builders hand to the component they build (before SingletonSets). */
public final class EventListenerModule {
}
