package app.ads2;

/** The device settings of the ads client; its users only hold and pass it. */
public class DeviceSettings {
}
