/*
 * Holds a mutable, initially empty HashMap from string keys to callables that produce script
 * objects; callers fill and read it directly.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CallableRegistry {

    public final Map<String, Callable<? extends AbstractScriptObject>> callables;

    public CallableRegistry() {
        callables = new HashMap<>();
    }
}
