package app.core;

/**
 * The responder that ExecutorRegistry builds by default.
 */
public class DefaultResponder implements Responder {
}
