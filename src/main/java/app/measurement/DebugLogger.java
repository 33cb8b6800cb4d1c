/*
 * Turns event names, user properties, parameter names, arrays and Bundles into readable log text,
 * showing known names as "replacement(name)" only when debug logging applies. Lookups go through
 * formatWithCache, whose static per-table caches are shared by every instance; formatBundle and
 * formatArray call each other to render nested values.
 */
package app.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.common.Checks;

public final class DebugLogger extends InitializableComponent {
    public static final AtomicReference<String[]> eventNameCache = new AtomicReference<>();
    public static final AtomicReference<String[]> userPropertyCache = new AtomicReference<>();
    public static final AtomicReference<String[]> parameterNameCache = new AtomicReference<>();

    public DebugLogger(MeasurementManager measurementManager) {
        super(measurementManager);
    }

    @Override
    public final boolean performInitialization() {
        return false;
    }

    // Returns "replacement(name)" for a known name, cached per index; other names are returned unchanged
    public static final String formatWithCache(String str, String[] p1, String[] p2, AtomicReference<String[]> cacheRef) {
        Checks.checkNotNull(p1);
        Checks.checkNotNull(p2);
        Checks.checkNotNull(cacheRef);
        boolean lenEq = p1.length == p2.length;
        Checks.checkArgument(lenEq);
        int i = 0;
        while (i < p1.length) {
            if (ClientInfo.stringsEqual(str, p1[i])) {
                synchronized (cacheRef) {
                    String[] currentCache = cacheRef.get();
                    String[] newCache;
                    if (currentCache == null) {
                        newCache = new String[p2.length];
                        cacheRef.set(newCache);
                        currentCache = newCache;
                    }
                    String formattedValue = currentCache[i];
                    if (formattedValue == null) {
                        formattedValue = p2[i] + "(" + p1[i] + ")";
                        currentCache[i] = formattedValue;
                    }
                    return formattedValue;
                }
            }
            i++;
        }
        return str;
    }

    /**
     * True only when the manager reports an empty app id and the logger's tag is loggable at level
     * 3, Log.DEBUG.
     */
    public final boolean isLoggable() {
        MeasurementManager manager = this.manager;
        ThreadUtils threadUtils = manager.threadUtils;
        return manager.isAppIdEmpty() && Log.isLoggable(this.manager.getLogger().getLogTag(), 3);
    }

    public final String formatEventName(String str) {
        return str == null ? null : !isLoggable() ? str : formatWithCache(str, EventNameSpec.names, EventNameSpec.replacements, eventNameCache);
    }

    /**
     * Bundles are rendered through formatBundle and everything else through String.valueOf; a null
     * array prints as "[]".
     */
    public final String formatArray(Object[] elements) {
        if (elements == null) {
            return "[]";
        }
        StringBuilder sb = new StringBuilder("[");
        for (Object item : elements) {
            String str = item instanceof Bundle ? formatBundle((Bundle) item) : String.valueOf(item);
            if (str != null) {
                // Length 1 means only "[" has been written, so the separator is skipped for the
                // first rendered element.
                if (sb.length() != 1) {
                    sb.append(", ");
                }
                sb.append(str);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public final String formatUserProperty(String str) {
        return str == null ? null : !isLoggable() ? str : formatWithCache(str, ParameterNameSpec.names, ParameterNameSpec.replacements, userPropertyCache);
    }

    /**
     * Names starting with "_exp_" are shown as "experiment_id(name)" before the table lookup is
     * tried.
     */
    public final String formatParameterName(String str) {
        if (str == null) {
            return null;
        }
        if (!isLoggable()) {
            return str;
        }
        if (str.startsWith("_exp_")) {
            return "experiment_id(" + str + ")";
        }
        return formatWithCache(str, UserPropertyNameSpec.names, UserPropertyNameSpec.replacements, parameterNameCache);
    }

    /**
     * Returns null for a null bundle and the plain Bundle.toString when debug logging does not
     * apply.
     */
    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!isLoggable()) {
            return bundle.toString();
        }
        StringBuilder sb = new StringBuilder("Bundle[{");
        for (String key : bundle.keySet()) {
            // "Bundle[{" is 8 characters, so a length of 8 means no entry has been appended yet.
            if (sb.length() != 8) {
                sb.append(", ");
            }
            sb.append(formatUserProperty(key));
            sb.append("=");
            Object val = bundle.get(key);
            // A nested Bundle is wrapped in a one-element array, so it prints as
            // "[Bundle[{...}]]".
            if (val instanceof Bundle) {
                sb.append(formatArray(new Object[]{val}));
            } else if (val instanceof Object[]) {
                sb.append(formatArray((Object[]) val));
            } else if (val instanceof ArrayList) {
                sb.append(formatArray(((ArrayList) val).toArray()));
            } else {
                sb.append(String.valueOf(val));
            }
        }
        sb.append("}]");
        return sb.toString();
    }
}
