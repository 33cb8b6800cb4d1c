/*
 * One-way request that completes with a null result once the reply acknowledges it.
 */
package app.rpc;

import android.os.Bundle;

public final class OneWayRequest extends BaseResponse<Void> {

  public OneWayRequest(int key, Bundle request) {
    super(key, 2, request);
  }

  @Override
  public void handleResult(Bundle r) {
    // A missing or false "ack" fails the request with error code 4.
    if (r.getBoolean("ack", false)) setResult(null);
    else setException(new RpcException(4, "Invalid response to one way request"));

  }

  @Override
  public boolean isOneWay() {
    return true;
  }
}
