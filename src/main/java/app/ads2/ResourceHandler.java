package app.ads2;

/** A measurement resource a native ad session loads (a value of WebResponse.headers). */
public final class ResourceHandler {
}
