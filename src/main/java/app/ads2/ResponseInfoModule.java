package app.ads2;

/** A module that the request component builders hand to the component they build (after OptionsFactory). */
public final class ResponseInfoModule {
}
