/*
 * A two-way request whose reply bundle carries its payload under the "data" key.
 */
package app.rpc;

import android.os.Bundle;

public final class DataResponse extends BaseResponse<Bundle> {

  public DataResponse(int key, Bundle request) {
    // The second argument is 1 here, where the one-way request passes 2.
    super(key, 1, request);
  }

  @Override
  public boolean isOneWay() {
    return false;
  }

  @Override
  public void handleResult(Bundle message) {
    Bundle bundle = message.getBundle("data");
    // handle null data from reply
    setResult(bundle != null ? bundle : Bundle.EMPTY);
  }
}
