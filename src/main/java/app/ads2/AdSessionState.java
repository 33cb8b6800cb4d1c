/*
 * Gives read access to a session's config message, size and enabled flag.
 */
package app.ads2;

public interface AdSessionState {
    SerializableMessage getConfig();

    int getSize();

    boolean isEnabled();
}
