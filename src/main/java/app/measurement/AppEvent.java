/*
 * Immutable record of one analytics event: name, origin, parameter Bundle and a millisecond
 * timestamp. It converts to and from AppEvent2, giving each side its own Bundle object, and
 * renders as "origin=...,name=...,params=..." for logging.
 */
package app.measurement;

import android.os.Bundle;

public final class AppEvent {
    public final String name;
    public final String origin;
    public final Bundle params;
    public final long timestampMillis;

    public AppEvent(String name, String origin, Bundle params, long timestampMillis) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        String paramsText = String.valueOf(this.params);
        int length = String.valueOf(origin).length();
        // 21 is the combined length of the three literals "origin=" (7), ",name=" (6) and
        // ",params=" (8). With origin "app", name "x" and params text "{}", the builder starts at
        // 21+3+1+2 = 27 characters.
        StringBuilder stringBuilder = new StringBuilder((((21 + length) + String.valueOf(name).length()) + paramsText.length()));
        stringBuilder.append("origin=");
        stringBuilder.append(origin);
        stringBuilder.append(",name=");
        stringBuilder.append(name);
        stringBuilder.append(",params=");
        stringBuilder.append(paramsText);
        return stringBuilder.toString();
    }

    public static AppEvent fromEvent(AppEvent2 event) {
        // The parameter order differs from AppEvent2's. Here it is name, origin, params,
        // timestamp; toEvent passes name, params, origin, timestamp.
        return new AppEvent(event.name, event.origin, event.params.copyBundle(), event.timestamp);
    }

    public final AppEvent2 toEvent() {
        // new Bundle(params) makes a new Bundle with the same mappings, so adding or removing keys
        // on either side does not change the other.
        return new AppEvent2(this.name, new BundleWrapper(new Bundle(this.params)), this.origin, this.timestampMillis);
    }
}
