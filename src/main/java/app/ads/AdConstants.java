/*
 * Holds one Feature constant, named with version 1, and a one-element array that wraps that same
 * instance.
 */
package app.ads;

import app.parcel.Feature;

public final class AdConstants {
    public static final Feature ADDITIONAL_VIDEO_CSI = new Feature("additional_video_csi", 1L);
    public static final Feature[] ADDITIONAL_VIDEO_CSI_FLAGS = new Feature[]{ADDITIONAL_VIDEO_CSI};

}
