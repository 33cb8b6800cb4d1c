package app.rpc;

/**
 * The connection to the service, told when its requests can no longer be answered.
 */
public interface ServiceCallback {
  /** Fails the pending requests with the error code and message. */
  void fail(int errorCode, String message);
}
