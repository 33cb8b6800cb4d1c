package app.measurement;

import android.os.Bundle;

/**
 * The app's consent for ad storage and analytics storage: true granted, false denied, null not
 * set (counts as granted). Stored as "G1" followed by one character per setting: '1' granted, '0'
 * denied, '-' not set.
 */
public final class ConsentSettings {
    public final Boolean ad;
    public final Boolean analytics;

    public ConsentSettings(Boolean ad, Boolean analytics) {
        this.ad = ad;
        this.analytics = analytics;
    }

    /** Whether a change from the given source may replace one from stored: a lower number wins. */
    public static boolean isEqual(int source, int stored) {
        return source <= stored;
    }

    /** The settings in a stored string, or null when the string is not one. */
    public static ConsentSettings parse(String text) {
        if (text == null || !text.startsWith("G1")) {
            return null;
        }
        Boolean ad = text.length() >= 3 ? fromChar(text.charAt(2)) : null;
        Boolean analytics = text.length() >= 4 ? fromChar(text.charAt(3)) : null;
        return new ConsentSettings(ad, analytics);
    }

    public static Boolean fromChar(char c) {
        if (c == '1') {
            return Boolean.TRUE;
        }
        if (c == '0') {
            return Boolean.FALSE;
        }
        return null;
    }

    public static char toChar(Boolean value) {
        return value == null ? '-' : value.booleanValue() ? '1' : '0';
    }

    /** "ad_storage" and "analytics_storage", each "granted" or "denied"; anything else is unset. */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return new ConsentSettings(null, null);
        }
        return new ConsentSettings(fromValue(bundle.getString("ad_storage")), fromValue(bundle.getString("analytics_storage")));
    }

    public static Boolean fromValue(String value) {
        if ("granted".equals(value)) {
            return Boolean.TRUE;
        }
        if ("denied".equals(value)) {
            return Boolean.FALSE;
        }
        return null;
    }

    public final String serialize() {
        return "G1" + toChar(this.ad) + toChar(this.analytics);
    }

    public final String getMetadata() {
        return serialize();
    }

    /** Analytics storage is granted or not set. */
    public final boolean isEnabled() {
        return this.analytics == null || this.analytics.booleanValue();
    }

    /** Ad storage is granted or not set. */
    public final boolean isAllowed() {
        return this.ad == null || this.ad.booleanValue();
    }

    /** Whether these settings deny something the previous ones granted. */
    public final boolean isApplyable(ConsentSettings previous) {
        return (!isEnabled() && previous.isEnabled()) || (!isAllowed() && previous.isAllowed());
    }

    /** Whether any setting differs from the other settings. */
    public final boolean differsFrom(ConsentSettings other) {
        return !serialize().equals(other.serialize());
    }

    @Override
    public final String toString() {
        return "ConsentSettings: adStorage=" + (this.ad == null ? "uninitialized" : this.ad.booleanValue() ? "granted" : "denied")
                + ", analyticsStorage=" + (this.analytics == null ? "uninitialized" : this.analytics.booleanValue() ? "granted" : "denied");
    }
}
