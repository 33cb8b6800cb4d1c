package app.ads2;

/** The options message a ProtoMessage8 carries (held as a type only). */
public final class ConfigOptions {
}
