package oe;

/**
 * One of the server context's request handlers, held by name.
 */
public class RequestHandler {
}
