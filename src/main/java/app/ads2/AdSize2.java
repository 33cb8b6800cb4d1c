package app.ads2;

/**
 * The kind and size of the slot an ad web view fills: a banner of a given size (0), an
 * interstitial (1), a fluid slot (2), a native ad (4) or a native ad with video (5). Only a banner
 * carries a width and height (dp).
 */
public final class AdSize2 {
    public final int kind;
    public final int width;
    public final int height;

    public AdSize2(int kind, int width, int height) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }

    /** A banner of no fixed size, for web views made before any slot is known. */
    public static AdSize2 defaultSize() {
        return new AdSize2(0, 0, 0);
    }

    public static AdSize2 fromParams(AdLayoutParams params) {
        if (params.isInterstitial) {
            return new AdSize2(1, 0, 0);
        }
        if (params.isFluid) {
            return new AdSize2(2, 0, 0);
        }
        if (params.isNative) {
            return new AdSize2(4, 0, 0);
        }
        return new AdSize2(0, params.width, params.height);
    }

    /** Native ad views take clicks while their web view is still loading. */
    public boolean isAllowed() {
        return this.kind == 4 || this.kind == 5;
    }
}
