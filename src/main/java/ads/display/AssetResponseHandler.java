package ads.display;

import app.ads2.Flags2;
import app.ads2.FlagsHolder;
import android.content.Context;

import app.ads2.AppComponents;
import app.ads2.NetworkResponse;
import app.ads2.CacheOwner;
import app.ads2.ClientException;
import app.ads2.ComponentHolder3;
import app.ads2.ConnectionSession;
import app.ads2.RequestExecutor;
import app.ads2.ChainedRequestHandler;
import app.logging.AdLogger;

import java.util.regex.Pattern;

/**
 * Serves requests whose URL matches the configured gmscore asset pattern from gmscore when
 * Play services is available. If no response is obtained, the request is handled by the
 * parent RequestHandler.
 */
public final class AssetResponseHandler extends ChainedRequestHandler {
  public final Context context;

  public AssetResponseHandler(Context context, RequestExecutor chain) {
    super(chain);

    this.context = context;
  }

  @Override
  public final NetworkResponse handleRequest(CacheOwner<?> request) throws ClientException {
    String url = request.url;
    // All three must hold: request code 0, the whole URL matching the flag pattern
    // (Pattern.matches needs a full match), and isPlayServicesAvailable passing for 13400000.
    if (request.code == 0 && Pattern.matches(
        FlagsHolder.instance.flags.get(Flags2.gmscoreAssetPattern),
        url) && AppComponents.components.utils.isPlayServicesAvailable(context,
            13400000)) {
      ConnectionSession service = new ConnectionSession(context);
      NetworkResponse response = service.fetch(request);
      if (response != null) {
        AdLogger.info("Got gmscore asset response: " + url);
        return response;
      }

      // A null response is not an error here; the request falls through to the parent chain below.
      AdLogger.info("Failed to get gmscore asset response: " + url);
    }

    // Non-matching requests and gmscore misses are both handled by the parent RequestHandler.
    return super.handleRequest(request);
  }
}
