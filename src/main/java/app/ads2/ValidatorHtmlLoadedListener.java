package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * A {@link BooleanCallback} that sends a message to the native JS side when the validator html
 * is loaded.
 */
public final class ValidatorHtmlLoadedListener implements BooleanCallback {

    public final Bridge validator;
    public final Map params;

    public ValidatorHtmlLoadedListener(Bridge validator, Map params) {
        this.validator = validator;
        this.params = params;
    }

    @Override
    public void onResult(boolean result) {
        Bridge validator = this.validator;
        Map params = this.params;

        Map<String, String> newMap = new HashMap<>();
        newMap.put("messageType", "validatorHtmlLoaded");
        newMap.put("", (String) params.get(""));
        validator.messenger.send("sendMessageToNativeJs", newMap);
    }
}
