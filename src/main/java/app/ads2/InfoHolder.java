package app.ads2;

/** The info a JSON object was read with (JsonInfoPair); nothing reads from it yet. */
public final class InfoHolder {
}
