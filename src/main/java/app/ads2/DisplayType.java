/*
 * Lists three ad display kinds; toString prints each one's camel-case name, e.g. NATIVE_DISPLAY
 * prints nativeDisplay.
 */
package app.ads2;

public enum DisplayType {
    HTML_DISPLAY("htmlDisplay"),
    NATIVE_DISPLAY("nativeDisplay"),
    VIDEO("video");

    public final String displayName;

    private DisplayType(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public final String toString() {
        return this.displayName;
    }
}
