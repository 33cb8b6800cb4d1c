package app.ads2;

/** The session's processor: the session it belongs to and the handler of its settings callback. */
public final class ProcessorInstance {
    public final Provider2 session;
    public final ConfigHandler handler;

    public ProcessorInstance(Provider2 session, ConfigHandler handler) {
        this.session = session;
        this.handler = handler;
    }
}
