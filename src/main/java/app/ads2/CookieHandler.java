package app.ads2;

import java.util.Map;

/** Handles one message from the ad's page, given as its parameter map. */
public interface CookieHandler {
    void handleEvent(Map<String, String> params);
}
