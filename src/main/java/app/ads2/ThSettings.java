package app.ads2;

// The listener SettingsSupplier pairs with the default executor when the sdk and native flags are on.
public final class ThSettings {
}
