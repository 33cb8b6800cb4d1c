package app.ads2;

// The shared instance SerializerHolder holds; nothing reads any member of it.
public final class SerializerImpl {
}
