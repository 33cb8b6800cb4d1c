package app.ads2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import app.ads.AdSize;
import app.common.Preconditions;

/**
 * An ad's size as it crosses the binder: its size string, the height and width in dp and in
 * pixels (minHeight, minWidth: the least room the container must give), the sizes it may also
 * take, and what kind of slot it is. Fields are written in the safe-parcel form under ids 2 to
 * 16; SettingsParcelCreator reads them back.
 */
public final class AdLayoutParams implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AdLayoutParams> CREATOR = new SettingsParcelCreator();

    public final String sizeString;
    public final int height;
    public final int minHeight;
    public final boolean isInterstitial;
    public final int width;
    public final int minWidth;
    public final AdLayoutParams[] sizes;
    public final boolean isNative;
    public final boolean isFluid;
    public final boolean isFullWidth;
    public final boolean isAutoHeight;
    public final boolean isFlexibleSize;
    public final boolean isInterscroller;
    public final boolean isAppOpen;
    public final boolean isRewarded;

    public AdLayoutParams(String sizeString, int height, int minHeight, boolean isInterstitial,
            int width, int minWidth, AdLayoutParams[] sizes, boolean isNative, boolean isFluid,
            boolean isFullWidth, boolean isAutoHeight, boolean isFlexibleSize,
            boolean isInterscroller, boolean isAppOpen, boolean isRewarded) {
        this.sizeString = sizeString;
        this.height = height;
        this.minHeight = minHeight;
        this.isInterstitial = isInterstitial;
        this.width = width;
        this.minWidth = minWidth;
        this.sizes = sizes;
        this.isNative = isNative;
        this.isFluid = isFluid;
        this.isFullWidth = isFullWidth;
        this.isAutoHeight = isAutoHeight;
        this.isFlexibleSize = isFlexibleSize;
        this.isInterscroller = isInterscroller;
        this.isAppOpen = isAppOpen;
        this.isRewarded = isRewarded;
    }

    /** The slot of an interstitial: the whole screen, so no size of its own. */
    public AdLayoutParams() {
        this("interstitial_mb", 0, 0, true, 0, 0, null, false, false, false, false, false, false,
                false, false);
    }

    /**
     * The banner slot for an ad size on this device: a full width (-1) takes the screen's width,
     * an auto height (-2) the height getAvailableWidth gives for the screen, and the fluid sizes
     * (-3, -4) are marked fluid with no fixed room. A size with a max height is flexible, one with
     * a fixed height an interscroller.
     */
    public AdLayoutParams(Context context, AdSize adSize) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.isFullWidth = adSize.width == -1;
        this.isAutoHeight = adSize.height == -2;
        this.isFluid = adSize.width == -3 && adSize.height == -4;
        this.isFlexibleSize = adSize.hasMaxHeight;
        this.isInterscroller = adSize.isFixed;
        if (this.isFullWidth) {
            this.width = (int) (metrics.widthPixels / metrics.density);
        } else {
            this.width = adSize.width;
        }
        if (this.isAutoHeight) {
            this.height = getAvailableWidth(metrics);
        } else {
            this.height = adSize.height;
        }
        this.minWidth = this.isFluid ? -1 : Math.round(this.width * metrics.density);
        this.minHeight = this.isFluid ? -1 : Math.round(this.height * metrics.density);
        this.sizeString = this.isFullWidth || this.isAutoHeight
                ? (this.isFullWidth ? "FULL" : String.valueOf(this.width)) + "x"
                        + (this.isAutoHeight ? "AUTO" : String.valueOf(this.height)) + "_as"
                : adSize.sizeString;
        this.isInterstitial = false;
        this.sizes = null;
        this.isNative = false;
        this.isAppOpen = false;
        this.isRewarded = false;
    }

    /**
     * The height in dp an auto-height banner takes on this screen: 32 on a screen at most 400 dp
     * high, 50 up to 720 dp, 90 above.
     */
    public static int getAvailableWidth(DisplayMetrics metrics) {
        int screenHeight = (int) (metrics.heightPixels / metrics.density);
        if (screenHeight <= 400) {
            return 32;
        }
        return screenHeight <= 720 ? 50 : 90;
    }

    /** The full-screen slot of an app open ad: no size of its own. */
    public static AdLayoutParams forAppOpen() {
        return new AdLayoutParams("app_open", 0, 0, false, 0, 0, null, false, false, false, false,
                false, false, true, false);
    }

    /** The slot of a native ad's web view: no size of its own. */
    public static AdLayoutParams forNative() {
        return new AdLayoutParams("native", 0, 0, false, 0, 0, null, true, false, false, false,
                false, false, false, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        Preconditions.writeString(out, 2, this.sizeString, false);
        Preconditions.writeHeader(out, 3, 4);
        out.writeInt(this.height);
        Preconditions.writeHeader(out, 4, 4);
        out.writeInt(this.minHeight);
        writeBoolean(out, 5, this.isInterstitial);
        Preconditions.writeHeader(out, 6, 4);
        out.writeInt(this.width);
        Preconditions.writeHeader(out, 7, 4);
        out.writeInt(this.minWidth);
        Preconditions.writeTypedArray(out, 8, this.sizes, flags, false);
        writeBoolean(out, 9, this.isNative);
        writeBoolean(out, 10, this.isFluid);
        writeBoolean(out, 11, this.isFullWidth);
        writeBoolean(out, 12, this.isAutoHeight);
        writeBoolean(out, 13, this.isFlexibleSize);
        writeBoolean(out, 14, this.isInterscroller);
        writeBoolean(out, 15, this.isAppOpen);
        writeBoolean(out, 16, this.isRewarded);
        Preconditions.finishVariableData(out, header);
    }

    private static void writeBoolean(Parcel out, int id, boolean value) {
        Preconditions.writeHeader(out, id, 4);
        out.writeInt(value ? 1 : 0);
    }
}
