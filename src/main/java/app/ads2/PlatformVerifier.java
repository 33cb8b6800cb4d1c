/*
 * Predicate over platform enum numbers. The values 0, 1 and 2 map to a Platform and pass; every
 * other int, negatives included, maps to null and fails.
 */
package app.ads2;

public final class PlatformVerifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new app.ads2.PlatformVerifier();

    @Override
    public final boolean test(int number) {
        Platform platform;
        switch(number) {
        case 0:
            platform = Platform.PLATFORM_UNSPECIFIED;
            break;
        case 1:
            platform = Platform.IOS;
            break;
        case 2:
            platform = Platform.ANDROID;
            break;
        default:
            platform = null;
        }

        return platform!= null;
    }
}
