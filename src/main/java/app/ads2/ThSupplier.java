package app.ads2;

// The shared instance ServiceHolder3 holds; nothing reads any member of it.
public final class ThSupplier {
}
