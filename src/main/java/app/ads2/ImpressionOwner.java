package app.ads2;

/**
 * Who decides when an OMID session's impression happens, named as the OMID script expects.
 */
public enum ImpressionOwner {
    DEFINED_BY_JAVASCRIPT("definedByJavascript"),
    UNSPECIFIED("unspecified"),
    ONE_PIXEL("onePixel");

    public final String ownerName;

    private ImpressionOwner(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public final String toString() {
        return this.ownerName;
    }
}
