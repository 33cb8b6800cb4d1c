package app.ads2;

// The shared instance SharedFactoryHolder holds; nothing reads any member of it.
public final class SharedFactory {
}
