package app.ads2;

// The shared instance Singletons, SingletonHolder4 holds; nothing reads any member of it.
public final class SingletonImpl {
}
