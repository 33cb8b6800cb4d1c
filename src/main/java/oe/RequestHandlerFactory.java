package oe;

/**
 * Makes request handlers; each call gives a new one.
 */
public class RequestHandlerFactory {
    public RequestHandler create() {
        return new RequestHandler();
    }
}
