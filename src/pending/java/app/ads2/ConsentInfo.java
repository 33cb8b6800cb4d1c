package app.ads2;

/** The consent message a ConfigMessage4 carries (held as a type only). */
public final class ConsentInfo {
}
