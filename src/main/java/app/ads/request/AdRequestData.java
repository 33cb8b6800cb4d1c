package app.ads.request;

/**
 * The error a legacy mediation adapter reports for a failed ad request, as its numeric code. The
 * legacy error enum's values are not in the tree, so this holds the code it stands for directly.
 */
public final class AdRequestData {
    public final int errorCode;

    public AdRequestData(int errorCode) {
        this.errorCode = errorCode;
    }
}
