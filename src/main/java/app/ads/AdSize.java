/*
 * Describes an ad slot's width and height in dp, with negative sentinels for full width (-1), auto
 * height (-2) and fluid sizes (-3 and -4). A size string drives toString, equality and hashing.
 * The constructor validates the sentinels, and the pixel getters turn dp values or sentinels into
 * pixels using the context's display metrics.
 */
package app.ads;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.RecentlyNonNull;

import app.ads2.AdLayoutParams;
import app.ads2.AppComponents;
import app.ads2.Utils;

public final class AdSize {
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, "320x50_mb");

    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "468x60_as");

    @RecentlyNonNull
    public static final AdSize LARGE_BANNER = new AdSize(320, 100, "320x100_as");

    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "728x90_as");

    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "300x250_as");

    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "160x600_as");

    @RecentlyNonNull
    @Deprecated
    public static final AdSize SMART_BANNER = new AdSize(-1, -2, "smart_banner");

    /**
     * Both pixel getters return -1 for this size.
     */
    @RecentlyNonNull
    public static final AdSize FLUID = new AdSize(-3, -4, "fluid");

    /**
     * Zero passes the constructor checks, so this is a valid object whose pixel sizes come out as
     * dipToPx of 0.
     */
    @RecentlyNonNull
    public static final AdSize INVALID = new AdSize(0, 0, "invalid");

    @RecentlyNonNull
    public static final AdSize BANNER_50 = new AdSize(50, 50, "50x50_mb");

    public final int height;
    public final int width;
    public final String sizeString;

    /**
     * These four fields are mutable and never assigned in this class, so they keep their defaults
     * of 0 and false unless callers set them.
     */
    public int maxHeight;

    public boolean hasMaxHeight;

    public boolean isFixed;

    public int minHeight;

    /**
     * Sentinels become words: (-1, -2) gives "FULLxAUTO_as", and (300, 250) gives "300x250_as".
     * The capacity is the exact length, with 4 extra characters for "x" plus "_as".
     */
    private static String buildSizeString(int width, int height) {
        String x = width == -1 ? "FULL" : String.valueOf(width);
        String y = height == -2 ? "AUTO" : String.valueOf(height);
        return new StringBuilder(x.length() + 4 + y.length()).append(x).append("x").append(y).append("_as").toString();
    }

    private static String formatMessage(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    /**
     * Derives the size string, so new AdSize(320, 50) yields "320x50_as", which differs from
     * BANNER's "320x50_mb".
     */
    public AdSize(int width, int height) {
        this(width, height, buildSizeString(width, height));
    }

    public AdSize(int width, int height, String sizeString) {
        // Width must be non-negative or one of the sentinels -1 and -3. Width is checked first, so
        // an input that is bad in both dimensions reports the width.
        if (width < 0 && width != -1 && width != -3) {
            throw new IllegalArgumentException(formatMessage(37, "Invalid width for AdSize: ", width));
        } else if (height >= 0 || height == -2 || height == -4) {
            this.width = width;
            this.height = height;
            this.sizeString = sizeString;
        } else {
            throw new IllegalArgumentException(formatMessage(38, "Invalid height for AdSize: ", height));
        }
    }

    public int getHeightInPixels(@RecentlyNonNull Context context) {
        Utils components;
        switch(this.height) {
        case -4:
        case -3:
            // Fluid sizes have no fixed pixel height and report -1.
            return -1;
        case -2:
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Height -2 is computed from AdLayoutParams.getAvailableWidth scaled by the display
            // density.
            return (int) (AdLayoutParams.getAvailableWidth(displayMetrics) * displayMetrics.density);
        default:
            components = AppComponents.components.utils;
            // Any other height is converted from dp with Utils.dipToPx.
            return Utils.dipToPx(context.getResources().getDisplayMetrics(), this.height);
        }
    }

    public int getWidthInPixels(@RecentlyNonNull Context context) {
        Utils components;
        switch(this.width) {
        case -3:
            return -1;
        case -1:
            // Width -1 takes the full screen width, which is already in pixels, so no density
            // scaling applies; other widths are converted from dp below.
            return context.getResources().getDisplayMetrics().widthPixels;
        default:
            components = AppComponents.components.utils;
            return Utils.dipToPx(context.getResources().getDisplayMetrics(), this.width);
        }
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object == this) {
            return true;
        } else if (!(object instanceof AdSize)) {
            return false;
        } else {
            AdSize other = (AdSize) object;
            // All three fields must match, so BANNER and new AdSize(320, 50) are unequal despite
            // having the same dimensions.
            return this.width == other.width && this.height == other.height && this.sizeString.equals(other.sizeString);
        }
    }

    @Override
    public int hashCode() {
        // Hashing only sizeString stays consistent with equals, since equal sizes always share the
        // same string.
        return this.sizeString.hashCode();
    }

    @RecentlyNonNull
    @Override
    public String toString() {
        return sizeString;
    }
}
