/*
 * Mutable record of a fetched response: body bytes, url, headers, ad units and four timestamps.
 * Headers start as an immutable empty map until replaced.
 */
package app.ads2;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResponseData {
    public byte[] body;
    public long createdTime;
    public long expirationTime;
    public long fetchTime;
    public Map<String, String> headers = Collections.emptyMap();
    public long lastAccessTime;
    public List<HeaderEntry> adUnits;
    public String url;
}
