package app.ads2;

// The settings sub-message SettingsMessage holds.
public final class SettingsPayload {
}
