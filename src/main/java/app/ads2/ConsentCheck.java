/*
 * Supplies true when the media config has a callback or the ALLOW_NULL_CALLBACK flag permits a
 * missing one.
 */
package app.ads2;

public final class ConsentCheck implements Supplier<Boolean> {
    public final Provider3<MediaConfig> settingsProvider;

    public ConsentCheck(Provider3<MediaConfig> mediaConfigProvider) {
        this.settingsProvider = mediaConfigProvider;
    }

    @Override
    public final Boolean get() {
        boolean z;
        // The provider is cast to MediaConfigProvider, and the config is read on each get. A null
        // callback with the flag false gives false, while a null callback with the flag true gives
        // true.
        if (((MediaConfigProvider) this.settingsProvider).getMediaConfig().getCallback() != null || FlagsHolder.instance.flags.get(Flags2.ALLOW_NULL_CALLBACK).booleanValue()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
