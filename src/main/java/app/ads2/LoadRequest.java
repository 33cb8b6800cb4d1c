/*
 * Holds a session owner, a boxed Long timestamp and a string key in final fields set once.
 */
package app.ads2;

public final class LoadRequest {
    public final SessionComponent owner;
    public final Long timestamp;
    public final String key;

    public LoadRequest(SessionComponent owner, Long timestamp, String key) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.key = key;
    }
}
