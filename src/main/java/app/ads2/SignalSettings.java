package app.ads2;

/** The signal settings a config message carries (held as a type only). */
public final class SignalSettings {
}
