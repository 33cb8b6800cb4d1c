package app.ads2;

// The shared instance ServiceHolder2 holds; nothing reads any member of it.
public final class XiProviderFactory {
}
