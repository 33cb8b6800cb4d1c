package app.ads2;

/** Where the JS sessions that a ResultForwarder2 starts come from. */
public interface JsSessionSource {
}
