/*
 * Holds a named property with its origin, timestamp, trust flag and time-to-live; only enabled can
 * change after construction, and both constructors start it as false.
 */
package app.measurement;

public final class ConditionalProperty {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final long timeToLive;
    public boolean enabled;
    public final boolean trusted;

    public ConditionalProperty(String name, String origin, long timestamp) {
        // The short form makes the property untrusted with a time-to-live of zero.
        this(name, origin, timestamp, false, 0L);
    }

    public ConditionalProperty(String name, String origin, long timestamp, boolean trusted, long timeToLive) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.enabled = false;
        this.trusted = trusted;
        this.timeToLive = timeToLive;
    }
}
