package app.ads2;

/** The lock target of the ads client; its users only hold and pass it. */
public class LockTarget {
}
