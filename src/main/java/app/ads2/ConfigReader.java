package app.ads2;

/** The ads components' config reader slot; AdsRuntime takes it at initialization. */
public final class ConfigReader {
}
