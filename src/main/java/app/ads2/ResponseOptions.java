package app.ads2;

/** The options a player event carries with its response (its users only pass it on). */
public final class ResponseOptions {
}
