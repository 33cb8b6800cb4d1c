package app.config;

import android.net.Uri;

/** Makes the flags that are read from the Phenotype content provider of one URI. */
public final class FlagFactory {
    public final Uri uri;

    public FlagFactory(Uri uri) {
        this.uri = uri;
    }

    public final FlagBase<Boolean> defineBoolean(String name, boolean defaultValue) {
        return new FlagParser(this, name, Boolean.valueOf(defaultValue));
    }

    public final FlagBase<Long> defineLong(String name, long defaultValue) {
        return new LongFlag(this, name, Long.valueOf(defaultValue));
    }
}
