package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/** The ads client's flags: every declared flag, and the value each one reads as. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final Store flags = new Store();

    /**
     * Reads a flag's value: the one stored in the "google_ads_flags" preferences once load has
     * run, else the flag's default.
     */
    public static final class Store {
        public final List<Flag> allFlags = new ArrayList<>();

        public final List<Flag> experimentFlags = new ArrayList<>();

        private volatile SharedPreferences prefs;

        public <T> T get(Flag<T> flag) {
            SharedPreferences stored = this.prefs;
            return stored == null ? flag.defaultValue : flag.fromPrefs(stored);
        }

        public void load(Context context) {
            if (this.prefs == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                this.prefs = appContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
            }
        }

        /** Drops every stored flag value, so that each flag reads as its default again. */
        public void clear(Context context) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            appContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
