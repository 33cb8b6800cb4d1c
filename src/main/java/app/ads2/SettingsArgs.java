package app.ads2;

// Marks the second SettingsBuilder2 constructor; it carries nothing.
public final class SettingsArgs {
}
