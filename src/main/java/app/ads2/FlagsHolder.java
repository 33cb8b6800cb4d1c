package app.ads2;

import java.util.ArrayList;
import java.util.List;

/** The ads client's flags: every declared flag, and the value each one reads as. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final Store flags = new Store();

    /** Reads a flag's value; nothing overrides a flag here, so each reads as its default. */
    public static final class Store {
        public final List<Flag> allFlags = new ArrayList<>();

        public final List<Flag> experimentFlags = new ArrayList<>();

        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
