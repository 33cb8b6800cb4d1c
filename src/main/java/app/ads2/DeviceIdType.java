package app.ads2;

/** The kind of device id sent in the "dst" signal. */
public enum DeviceIdType {
    DEVICE_IDENTIFIER_NO_ID(0),
    DEVICE_IDENTIFIER_APP_SPECIFIC_ID(1),
    DEVICE_IDENTIFIER_GLOBAL_ID(2),
    DEVICE_IDENTIFIER_ADVERTISER_ID(3),
    DEVICE_IDENTIFIER_ADVERTISER_ID_UNHASHED(4),
    DEVICE_IDENTIFIER_ANDROID_AD_ID(5),
    DEVICE_IDENTIFIER_GFIBER_ADVERTISING_ID(6),
    DEVICE_IDENTIFIER_PER_APP_ID(7);

    public final int value;

    DeviceIdType(int value) {
        this.value = value;
    }

    /** The type of the given number, or null when no type has it. */
    public static DeviceIdType fromValue(int value) {
        for (DeviceIdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
