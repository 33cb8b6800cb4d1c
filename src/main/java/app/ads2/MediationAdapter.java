/*
 * Keeps the AdCallback given at construction and implements the legacy marker and listener
 * interfaces, with type parameters bounded by the legacy tag and server parameter types.
 */
package app.ads2;

import app.ads.bridge.LegacyMarker;
import app.ads.bridge.LegacyAdListener;
import app.ads.bridge.LegacyAdapterTag;
import app.ads.bridge.ServerParameters;

public final class MediationAdapter<
        NETWORK_EXTRAS extends LegacyAdapterTag, SERVER_PARAMETERS extends ServerParameters>
    implements LegacyMarker, LegacyAdListener {
    public final AdCallback adService;

    public MediationAdapter(AdCallback customEvent) {
        adService = customEvent;
    }
}
