/*
 * Holds one static MsgSessionContainer, created at class initialization and shared by every
 * caller.
 */
package app.ads2;

public final class SharedRegistries {
    public static final MsgSessionContainer defaultRegistry = new MsgSessionContainer();
}
