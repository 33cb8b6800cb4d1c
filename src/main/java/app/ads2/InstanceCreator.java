package app.ads2;

/** How a message schema makes a new, empty message from its type's default instance. */
public interface InstanceCreator {
    Object newInstance(Object defaultInstance);
}
