package app.ads2;

import java.util.List;

/**
 * A native ad's attribution (the AdChoices badge): its text and icon frames with the colours,
 * text size and frame duration NativeAdView2 draws them with.
 */
public final class AttributionInfoImpl extends AttributionInfoStub {
    public final String text;
    public final List images;
    public final int backgroundColor;
    public final int textColor;
    public final int textSize;
    public final int frameDurationMs;

    public AttributionInfoImpl(String text, List images, int backgroundColor, int textColor, int textSize, int frameDurationMs) {
        this.text = text;
        this.images = images;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.frameDurationMs = frameDurationMs;
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final List getIcons() {
        return this.images;
    }
}
