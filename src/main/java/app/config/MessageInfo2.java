package app.config;

/** A protocol message: its default instance, size and serialized form. */
public interface MessageInfo2 extends InstanceFactory {
}
