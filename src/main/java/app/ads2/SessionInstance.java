package app.ads2;

/** One session made by a SessionComponent, reading its providers from that component. */
public final class SessionInstance {
    public final SessionComponent component;

    public SessionInstance(SessionComponent component) {
        this.component = component;
    }
}
