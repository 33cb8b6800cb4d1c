package app.config;

/** A set of measurement flags that its holder hands out once made; the analytics client's flag suppliers read its numbers. */
public interface EventData {
    long getLongValue();
    long getDelay();
}
