package app.ads2;

import app.ads.bridge.LegacyAdImage;
import app.ads.bridge.LegacyAdListener;
import app.ads.bridge.LegacyAdapterTag;
import app.ads.bridge.LegacyServerParams;

/**
 * Implements the legacy adapter interfaces and holds only the AdCallback it was given.
 */
public final class MediationAdapter<
        NETWORK_EXTRAS extends LegacyAdapterTag, SERVER_PARAMETERS extends LegacyServerParams>
    implements LegacyAdImage, LegacyAdListener {
    public final AdCallback adService;

    public MediationAdapter(AdCallback customEvent) {
        adService = customEvent;
    }
}
