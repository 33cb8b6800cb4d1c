package app.config;

/** A set of measurement flags that its holder hands out once made; its callers read none yet. */
public interface Flags2 {
}
