/*
 * Holds the long flag for device info cache expiry, which defaults to 300000 ms.
 */
package app.ads2;

public final class DeviceInfoCacheFlags {
    public static final Flag2<Long> deviceInfoCacheExpiryMs = Flag2.longFlag("gads:device_info_caching_expiry_ms:expiry", 300000L);
}
