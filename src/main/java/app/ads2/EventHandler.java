/*
 * Rewrites a response event so that its app info is named with the request's ad unit id. A default
 * app info is used when the response has none.
 */
package app.ads2;

public final class EventHandler implements ResultCallback9<ResponseEvent> {
    public final ConfigPair pipeline;

    @Override
    public final void onResult(ResponseEvent responseEvent) {
        ConfigPair configPair = this.pipeline;
        MessageBuilder7 responseBuilder = responseEvent.getResponse().toBuilder();
        AdSettingsMessage appInfo = responseEvent.getResponse().appInfo;
        HybridKeyProto settingsBuilder = (HybridKeyProto) (appInfo == null ? AdSettingsMessage.DEFAULT_INSTANCE : appInfo).toBuilder();
        String adUnitId = configPair.left.request.adUnitId;
        // A builder that was already built is made mutable and has its flag cleared before a field
        // is set on its instance.
        if (settingsBuilder.isBuilt) {
            settingsBuilder.ensureMutable();
            settingsBuilder.isBuilt = false;
        }
        AdSettingsMessage.setName((AdSettingsMessage) settingsBuilder.instance, adUnitId);
        if (responseBuilder.isBuilt) {
            responseBuilder.ensureMutable();
            responseBuilder.isBuilt = false;
        }
        AdSignalsMessage.setAppInfo(responseBuilder.instance, (AdSettingsMessage) settingsBuilder.build());
        responseEvent.setResponse(responseBuilder);
    }

    public EventHandler(ConfigPair configPair) {
        this.pipeline = configPair;
    }
}
