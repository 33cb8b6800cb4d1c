package app.ads2;

/**
 * The placement of a Placement message, as numbered there. No code names its placements, so only
 * the constant for an unknown number stands here.
 */
public enum AdPlacement {
    UNRECOGNIZED(-1),
    ;

    public final int number;

    private AdPlacement(int number) {
        this.number = number;
    }
}
