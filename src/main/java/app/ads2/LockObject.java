package app.ads2;

/** The lock object of the ads client; its users only hold and pass it. */
public class LockObject {
}
