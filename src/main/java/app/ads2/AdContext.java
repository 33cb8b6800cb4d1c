package app.ads2;

/** What a session knows of its request: the ad response, the ad unit it was asked for and the device's profile. */
public final class AdContext {
    public final AdResponse response;
    public final String adUnitId;
    public final DeviceProfile deviceProfile;

    public AdContext(AdResponse response, String adUnitId, DeviceProfile deviceProfile) {
        this.response = response;
        this.adUnitId = adUnitId;
        this.deviceProfile = deviceProfile;
    }
}
