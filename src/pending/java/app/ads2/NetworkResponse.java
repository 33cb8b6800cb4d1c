package app.ads2;

/**
 * What a RequestExecutor returns for a request, and what a ClientException may be made from; no
 * code reads its parts.
 */
public final class NetworkResponse {
}
