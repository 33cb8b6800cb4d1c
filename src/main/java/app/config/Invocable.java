package app.config;

/** A script value with named properties: an object or a function. */
public interface Invocable {
    Value2 getProperty(String name);

    void setProperty(String name, Value2 value);

    boolean hasProperty(String name);
}
