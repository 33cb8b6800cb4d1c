package app.ads2;

/** The shared module that the ad id and ad config provider factories are built from. */
public final class MsgSessionContainer {
}
