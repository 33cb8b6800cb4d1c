/*
 * Three interface modes. Each one's toString returns its lowercase string value.
 */
package app.ads2;

public enum JsInterfaceMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    private JsInterfaceMode(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
