package app.ads2;

/** The mediation side that starts a remote-callback load; its users only name the type. */
public interface MediationHost {
}
