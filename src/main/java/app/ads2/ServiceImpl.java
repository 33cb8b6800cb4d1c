package app.ads2;

// The shared instance ServiceHolder4 holds; nothing reads any member of it.
public final class ServiceImpl {
}
