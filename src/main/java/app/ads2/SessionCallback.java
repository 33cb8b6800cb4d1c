/*
 * Takes a JsSession, logs the request, creates an engine session from it and stores that session
 * in the owning factory's result.
 */
package app.ads2;

public final class SessionCallback implements SessionListener {

    public final JsEngineFactory owner;

    @Override
    public final void accept(Object object) {
        JsSession jsSession = (JsSession) object;
        Logger2.logInfo("Getting a new session for JS Engine.");
        EngineSession session = jsSession.createEngineSession();
        owner.result.set(session);
    }

    public SessionCallback(JsEngineFactory owner) {
        this.owner = owner;
    }

}
