package app.ads2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The model classes loaded so far; each registers itself when its class is initialised. */
public final class ModelRegistry {
    public static final Set<Class<?>> registered = new CopyOnWriteArraySet<>();

    public static void register(Class<?> modelClass) {
        registered.add(modelClass);
    }
}
