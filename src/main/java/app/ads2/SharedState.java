package app.ads2;

// The shared instance SharedHolder3 holds; nothing reads any member of it.
public final class SharedState {
}
