package app.ads2;

/**
 * The raw response of one network request, as a request executor returns it and a client error
 * may carry. Its users only name the type.
 */
public final class NetworkResponse {
}
