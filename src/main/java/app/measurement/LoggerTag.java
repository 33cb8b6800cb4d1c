/*
 * Holds an audience config store together with a name; it has no behavior.
 */
package app.measurement;

public final class LoggerTag {
    public final AudienceConfigStore owner;
    public final String name;

    public LoggerTag(AudienceConfigStore store, String str) {
        this.owner = store;
        this.name = str;
    }
}
