package app.ads2;

/** The device properties of the ads client; its users only hold and pass it. */
public class DeviceProperties {
}
