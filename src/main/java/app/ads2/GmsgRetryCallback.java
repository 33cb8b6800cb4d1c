/*
 * Updates the owner's TimestampTracker from gmsg config results, but only while GMSG_FLAG is on.
 * On success it copies the state and timestamp from the response info. On failure it takes a state
 * number from an exception message that fully matches RETRY_PATTERN. Messages that do not match,
 * and null messages, leave the tracker unchanged.
 */
package app.ads2;

import java.util.regex.Matcher;

public final class GmsgRetryCallback implements ResultCallback7 {
    public final GmsgParser owner;

    public GmsgRetryCallback(GmsgParser owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object obj) {
        ConfigPair configPair = (ConfigPair)obj;
        if (FlagsHolder.instance.flags.get(Flags2.GMSG_FLAG).booleanValue()) {
            TimestampTracker timestampTracker = owner.timestampTracker;
            GcacheConfigResponse gcacheConfigResponse = configPair.right;
            int state = gcacheConfigResponse.info.state;
            // State and timestamp are set under separate locks, one after the other, so a reader
            // can briefly see the new state with the old timestamp.
            synchronized (timestampTracker.stateLock) {
                timestampTracker.state = state;
            }
            TimestampTracker timestampTracker2 = owner.timestampTracker;
            GcacheConfigResponse gcacheConfigResponse2 = configPair.right;
            long timestamp = gcacheConfigResponse2.info.timestamp;
            synchronized (timestampTracker2.timestampLock) {
                timestampTracker2.timestamp = timestamp;
            }
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        if (FlagsHolder.instance.flags.get(Flags2.GMSG_FLAG).booleanValue() && th.getMessage() != null) {
            Matcher matcher = GmsgParser.RETRY_PATTERN.matcher(th.getMessage());
            // matches() needs the whole message to fit the pattern. Group 1 is then parsed, so a
            // captured "3" sets state to 3, and text that is not an int makes parseInt throw
            // NumberFormatException.
            if (matcher.matches()) {
                String group = matcher.group(1);
                TimestampTracker timestampTracker = owner.timestampTracker;
                int parseInt = Integer.parseInt(group);
                synchronized (timestampTracker.stateLock) {
                    timestampTracker.state = parseInt;
                }
            }
        }
    }
}
