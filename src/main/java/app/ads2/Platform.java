/*
 * Platforms, each with a fixed number.
 */
package app.ads2;

public enum Platform implements NumberedEnum {
    PLATFORM_UNSPECIFIED(0),
    IOS(1),
    ANDROID(2);

    public final int number;

    Platform(int i) {
        this.number = i;
    }

    @Override
    public final String toString() {
        // The text includes the identity hash, so it is not stable between runs; use number or
        // name as a key.
        return "<" + Platform.class.getName() + "@" + Integer.toHexString(
                System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + ">";
    }
}
