/*
 * Logger that sends each message to the Android debug log under a fixed tag, prefixed by its own
 * tag.
 */
package app.ads2;

import android.util.Log;

public final class IsoLogger extends Logger {
    public final String tag;

    public IsoLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(String message) {
        String tag = this.tag;
        // String.valueOf makes null count as "null". For tag "box" and message "read", the
        // capacity is 3+1+4=8, which fits "box:read" exactly.
        int tagLength = String.valueOf(tag).length();
        int messageLength = String.valueOf(message).length();
        Log.d("isoparser", new StringBuilder(tagLength + 1 + messageLength).append(tag).append(":").append(message).toString());
    }
}
