/*
 * Supplies a new AdRequestContext on each get() by pulling the ad config, a JSON object and a mode
 * string from its injected providers and pairing them with a random request id.
 */
package app.ads2;

import java.util.UUID;

import ads.display.ConfigManager;
import ads.signals.AdsComponents;
import org.json.JSONObject;

public final class AdRequestProvider implements Supplier {

    public final Provider3 requestInfoProvider;
    public final Provider3 adConfigProvider;
    public final Provider3 jsonProvider;
    public final Provider3 modeProvider;

    @Override
    public final Object get() {
        requestInfoProvider.get();

        boolean isRewarded = false;
        // adConfigProvider must really be an AdConfigProvider; any other Provider3 fails here with
        // a ClassCastException.
        AdConfig2 adConfig = (AdConfig2) ((AdConfigProvider) adConfigProvider).getAdConfig();
        JSONObject json = (JSONObject) jsonProvider.get();
        String mode = (String) modeProvider.get();

        // True only for the exact string "native"; a null or differently cased mode gives false.
        isRewarded = "native".equals(mode);

        ConfigManager dataStore = AdsComponents.instance.dataStore;

        // A new random UUID per call, so each context gets its own id.
        String requestId = UUID.randomUUID().toString();

        return new AdRequestContext(requestId, adConfig, mode, json, isRewarded);
    }

    public AdRequestProvider(Provider3 requestInfoProvider, Provider3 adConfigProvider, Provider3 jsonProvider, Provider3 modeProvider) {
        this.requestInfoProvider = requestInfoProvider;
        this.adConfigProvider = adConfigProvider;
        this.jsonProvider = jsonProvider;
        this.modeProvider = modeProvider;
    }
}
