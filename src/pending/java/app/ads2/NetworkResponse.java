package app.ads2;

// What a RequestExecutor got back from the network for a request.
public final class NetworkResponse {
}
