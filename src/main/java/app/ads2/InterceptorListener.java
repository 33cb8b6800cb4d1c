package app.ads2;

/** Told of an ad's intercepted events. */
public interface InterceptorListener {
}
