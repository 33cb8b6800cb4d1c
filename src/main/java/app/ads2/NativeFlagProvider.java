package app.ads2;

/**
 * Always supplies the fixed string "native".
 */
public final class NativeFlagProvider implements Factory {
    @Override
    public final Object get() {
        return "native";
    }
}
