/*
 * Each call returns a new CacheStateWriter wrapping an empty JSONObject; the constructor argument
 * is not kept.
 */
package app.ads2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class JsonResponseCallable implements Callable {
  @Override
  public final Object call() {
    return new CacheStateWriter(new JSONObject());
  }

  public JsonResponseCallable(ConfigProvider2 configProvider2) {
  }
}
