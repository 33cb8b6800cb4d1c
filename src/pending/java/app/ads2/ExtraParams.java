package app.ads2;

/** The extra parameters a ConfigMessage5 carries (held as a type only). */
public final class ExtraParams {
}
