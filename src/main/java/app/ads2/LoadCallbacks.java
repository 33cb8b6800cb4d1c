/*
 * Callbacks for ad loading: loadAd receives the remote service, request parameters, request
 * config, response provider, two strings and a code, while the other methods report outcomes,
 * results, statuses and overlay events.
 */
package app.ads2;

import ads.display.AdRequestParams;
import ads.display.RemoteAdService;
import ads.overlay.AdOverlayParcel;

public interface LoadCallbacks {
   void loadAd(RemoteAdService adService, AdRequestParams signalContext, RequestConfig requestConfig, ResponseProvider responseProvider, String primaryText, String secondaryText, int code);

   void reportOutcome(boolean success, int code);

   void handleEvent(AdOverlayParcel overlay);

   void reportResult(boolean success, int code, String message, String detail);

   void reportStatus(boolean success, int code, String message);
}
