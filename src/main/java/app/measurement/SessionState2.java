/*
 * Holds a required clock, checked with CommonUtils.checkNotNull before it is stored, and a mutable
 * timestamp.
 */
package app.measurement;

import app.common.CommonUtils;
import app.parse.Clock;

public final class SessionState2 {

    public final Clock client;

    public long timestamp;

    public SessionState2(Clock client) {
        CommonUtils.checkNotNull(client);
        this.client = client;
    }
}
