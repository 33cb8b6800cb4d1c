/*
 * An empty final class typed as a holder of JsSession values.
 */
package app.ads2;

public final class EngineResultCallback implements common.Holder<JsSession> {
}
