package app.ads2;

/** A viewable text's place on screen (ContentHashThread passes its global rect) and its index in the texts. */
public final class RankedItem {
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public final int textIndex;

    public RankedItem(float left, float top, float width, float height, int textIndex) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.textIndex = textIndex;
    }
}
