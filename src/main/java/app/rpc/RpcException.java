/*
 * Checked exception for request failures that passes its message to Exception.
 */
package app.rpc;

public final class RpcException extends Exception {

    public RpcException(int error, String message) {
      super(message);
    }
  }
