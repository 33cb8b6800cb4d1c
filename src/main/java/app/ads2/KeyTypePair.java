/*
 * Immutable pair of two RenderEvent values with a fixed empty label.
 */
package app.ads2;

public final class KeyTypePair {
    public final RenderEvent first;
    public final String label = "";
    public final RenderEvent second;

    public KeyTypePair(RenderEvent first, RenderEvent second) {
        this.first = first;
        this.second = second;
    }
}
