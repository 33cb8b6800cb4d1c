/*
 * AdSessionState whose three accessors each throw NullPointerException via throw null and never
 * return a value.
 */
package app.ads2;

public final class NullAdapter implements AdSessionState {

    @Override
    public SerializableMessage getConfig() {
        throw null;
    }

    @Override
    public boolean isEnabled() {
        throw null;
    }

    @Override
    public int getSize() {
        throw null;
    }
}
