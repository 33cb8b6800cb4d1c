package app.ads.bridge;

/** Base of the server-side parameters that an old mediation adapter is given. */
@Deprecated
public class ServerParameters {
}
