package prefs;

import java.util.HashMap;

/**
 * Values the screens share while the app runs, by key: the SD card's tree uri (under the
 * preference_internal_uri_extsdcard_photos string) and its path ("sd_card_path") that the main
 * screen stores once the user grants the card.
 */
public class PrefsHelper {
    public static final HashMap<String, String> prefs = new HashMap<>();
}
