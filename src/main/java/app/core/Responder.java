package app.core;

/**
 * What the server context holds as its responder.
 */
public interface Responder {
}
