package app.ads2;

/** The client configuration a context holder (ContextHolder5) and a signal loader are built with. */
public interface ContextConfig {
}
