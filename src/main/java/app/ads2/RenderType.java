/*
 * Lists the render kinds; toString gives each one's lowercase value, for example NATIVE gives
 * "native".
 */
package app.ads2;

public enum RenderType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    
    public final String value;

    private RenderType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
