package app.config;

/** The base of every message builder. */
public abstract class BuilderBase<MessageType, BuilderType> implements InstanceFactory {
}
