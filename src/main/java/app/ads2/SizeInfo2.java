/*
 * Immutable size record. The constructor takes width, height and density in that order.
 */
package app.ads2;

public final class SizeInfo2 {
    public final int density;
    public final int height;
    public final int width;

    public SizeInfo2(int i, int i2, int i3) {
        this.width = i;
        this.height = i2;
        this.density = i3;
    }
}
