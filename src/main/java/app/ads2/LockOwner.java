package app.ads2;

/** The lock owner of the ads client; its users only hold and pass it. */
public class LockOwner {
}
