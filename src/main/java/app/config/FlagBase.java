package app.config;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A named flag of the measurement client. Its value comes from the Phenotype content provider of
 * the factory's URI, else from Gservices, else its default; it is read again after each change of
 * either source.
 */
public abstract class FlagBase<T> {
    public static final Object lock = new Object();
    public static volatile AbstractFlagsContext flagsInstance;
    public static final AtomicInteger refCount = new AtomicInteger();
    /** Raised by the observers of the sources; a flag re-reads its value when it moves. */
    public static final AtomicInteger configVersion = new AtomicInteger();

    public final FlagFactory factory;
    public final String name;
    public final T defaultValue;
    public volatile int cachedVersion = -1;
    public volatile T cachedValue;

    public FlagBase(FlagFactory factory, String name, T defaultValue) {
        if (factory.uri == null) {
            throw new IllegalArgumentException("Must pass a valid SharedPreferences file name or ContentProvider URI");
        }
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public final String getName() {
        return name;
    }

    /** Turns the text that a source holds into the flag's value, or null when it does not parse. */
    public abstract Object parseValue(Object rawValue);

    @SuppressWarnings("unchecked")
    public final T get() {
        int version = configVersion.get();
        if (cachedVersion < version) {
            synchronized (this) {
                if (cachedVersion < version) {
                    AbstractFlagsContext flags = flagsInstance;
                    if (flags == null) {
                        throw new IllegalStateException("Must call PhenotypeFlag.init() first");
                    }
                    Context context = ((FlagsContext) flags).context;
                    T value = readConfig(context);
                    if (value == null) {
                        value = readGservices(context);
                    }
                    cachedValue = value != null ? value : defaultValue;
                    cachedVersion = version;
                }
            }
        }
        return cachedValue;
    }

    @SuppressWarnings("unchecked")
    private T readConfig(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String raw;
        try {
            raw = ConfigOwner.getInstance(resolver, factory.uri).getFlags().get(name);
        } catch (SecurityException e) {
            Log.w("PhenotypeFlag", "Unable to read Phenotype flag " + name, e);
            return null;
        }
        return raw == null ? null : (T) parseValue(raw);
    }

    @SuppressWarnings("unchecked")
    private T readGservices(Context context) {
        String raw;
        try {
            raw = GservicesLookup.getString(context.getContentResolver(), name, null);
        } catch (SecurityException e) {
            Log.w("PhenotypeFlag", "Unable to read GServices for flag " + name, e);
            return null;
        }
        return raw == null ? null : (T) parseValue(raw);
    }
}
