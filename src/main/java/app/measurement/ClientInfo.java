package app.measurement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import app.config.EventCallback;

/**
 * The client's checks and helpers for what it records: event, parameter and user property names
 * and values (each check answers 0 when the input is fine, otherwise the error code that the
 * "_err" event reports), the default and engagement parameters, ids, and what it knows about the
 * device (permissions, the measurement service's version and components).
 */
public final class ClientInfo extends InitializableComponent {
    /** Event and user property names may use these prefixes only when the client writes them. */
    /** Events that never get the default event parameters: the error reports. */
    public static final String[] EXCLUDED_EVENTS = {"_err"};
    public static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    public static final int MAX_EVENT_NAME_LENGTH = 40;
    public static final int MAX_PARAM_NAME_LENGTH = 40;
    public static final int MAX_USER_PROPERTY_NAME_LENGTH = 24;
    public static final int MAX_PARAM_VALUE_LENGTH = 100;
    public static final int MAX_USER_PROPERTY_VALUE_LENGTH = 36;
    public static final int MAX_EVENT_PARAMS = 25;
    public static final String MEASUREMENT_SERVICE = "com.google.android.gms.measurement.AppMeasurementService";
    public static final String MEASUREMENT_RECEIVER = "com.google.android.gms.measurement.AppMeasurementReceiver";
    public SecureRandom random;
    public final AtomicLong screenIds = new AtomicLong(0L);

    public ClientInfo(MeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean performInitialization() {
        this.random = new SecureRandom();
        long seed = this.random.nextLong();
        // A zero seed would make the first id 0, which marks "no screen".
        this.screenIds.set(seed == 0L ? 1L : seed);
        return false;
    }

    public static boolean stringsEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public final boolean hasPermission(String permission) {
        return this.manager.context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the app declares the in-app measurement receiver. */
    public static boolean isInitialized(Context context) {
        Intent intent = new Intent().setClassName(context, MEASUREMENT_RECEIVER);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers != null && !receivers.isEmpty();
    }

    /** Whether the app declares the in-app measurement service, the one AppMeasurementImpl binds. */
    public static boolean isConnected(Context context) {
        Intent intent = new Intent().setClassName(context, MEASUREMENT_SERVICE);
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        return services != null && !services.isEmpty();
    }

    /** True when the app carries an app id the measurement service can file its data under. */
    public final boolean checkSource(String appId, String otherAppId, String cacheKey) {
        return !TextUtils.isEmpty(appId);
    }

    /**
     * The measurement service's version in thousands, read from the installed Play services; 0
     * when it is missing.
     */
    public final int getMinApkVersion() {
        try {
            PackageInfo info = this.manager.context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return info.versionCode / 1000;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public final long generateScreenId() {
        long id = this.screenIds.incrementAndGet();
        return id == 0L ? this.screenIds.incrementAndGet() : id;
    }

    public final byte[] marshall(Parcelable parcelable) {
        if (parcelable == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcelable.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** Packages whose signatures are not hashed: the ones the platform reports as instant apps. */
    public final boolean isPackageExcluded(Context context, String packageName) {
        return android.os.Build.VERSION.SDK_INT >= 26 && context.getPackageManager().isInstantApp(packageName);
    }

    public static MessageDigest getDigest() {
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                if (digest != null) {
                    return digest;
                }
            } catch (NoSuchAlgorithmException e) {
                // tried again once
            }
        }
        return null;
    }

    /** The first eight bytes of a digest as a big-endian long. */
    public static long hash(byte[] digest) {
        long value = 0L;
        for (int i = 0; i < 8 && i < digest.length; i++) {
            value = (value << 8) | (digest[i] & 0xFFL);
        }
        return value;
    }

    public static boolean isReservedEvent(String name) {
        return !TextUtils.isEmpty(name) && name.startsWith("_");
    }

    /** A name must be given, start with a letter and go on with letters, digits or '_'. */
    public final boolean isNonEmptyName(String kind, String name) {
        if (name == null || name.length() == 0) {
            this.manager.getLogger().errorLogger.log("Name is required and can't be null or empty. Type", kind);
            return false;
        }
        if (!Character.isLetter(name.codePointAt(0))) {
            this.manager.getLogger().errorLogger.log("Name must start with a letter. Type, name", kind, name);
            return false;
        }
        if (!hasNameCharacters(name, Character.charCount(name.codePointAt(0)))) {
            this.manager.getLogger().errorLogger.log("Name must consist of letters, digits or _ (underscores). Type, name", kind, name);
            return false;
        }
        return true;
    }

    public static boolean hasNameCharacters(String name, int from) {
        for (int i = from; i < name.length(); ) {
            int codePoint = name.codePointAt(i);
            if (codePoint != '_' && !Character.isLetterOrDigit(codePoint)) {
                return false;
            }
            i += Character.charCount(codePoint);
        }
        return true;
    }

    /**
     * Refuses the reserved prefixes and the reserved names, except the names listed in
     * exceptions.
     */
    public final boolean isAllowedName(String kind, String[] reserved, String[] exceptions, String name) {
        if (name == null) {
            this.manager.getLogger().errorLogger.log("Name is required and can't be null. Type", kind);
            return false;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                this.manager.getLogger().errorLogger.log("Name starts with reserved prefix. Type, name", kind, name);
                return false;
            }
        }
        if (reserved != null && contains(reserved, name) && (exceptions == null || !contains(exceptions, name))) {
            this.manager.getLogger().errorLogger.log("Name is reserved. Type, name", kind, name);
            return false;
        }
        return true;
    }

    public static boolean contains(String[] names, String name) {
        for (String candidate : names) {
            if (stringsEqual(candidate, name)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isWithinLength(String kind, int maxLength, String name) {
        if (name == null) {
            this.manager.getLogger().errorLogger.log("Name is required and can't be null. Type", kind);
            return false;
        }
        if (name.codePointCount(0, name.length()) > maxLength) {
            this.manager.getLogger().errorLogger.log("Name is too long. Type, maximum supported length, name", kind, maxLength, name);
            return false;
        }
        return true;
    }

    /** Cuts text to at most maxLength characters; with ellipsis a cut text ends in "...". */
    public final String truncate(String text, int maxLength, boolean ellipsis) {
        if (text == null) {
            return null;
        }
        if (text.codePointCount(0, text.length()) <= maxLength) {
            return text;
        }
        String cut = text.substring(0, text.offsetByCodePoints(0, maxLength));
        return ellipsis ? cut + "..." : cut;
    }

    /**
     * Names the client itself writes ("_ae", "_ssr", ...) may start with '_'; other names follow
     * the public rules. 0 for a valid name, 2 for a missing, malformed or too long one, 13 for a
     * reserved one.
     */
    public final int validateEventName(String name) {
        if (!isInternalOrPublicName("event", name)) {
            return 2;
        }
        if (!isAllowedName("event", EventNames.RESERVED_NAMES, EventNames.EXCEPTIONS, name)) {
            return 13;
        }
        return isWithinLength("event", MAX_EVENT_NAME_LENGTH, name) ? 0 : 2;
    }

    /** As validateEventName, for user properties: 6 for a bad name, 15 for a reserved one. */
    public final int validateUserPropertyName(String name) {
        if (!isInternalOrPublicName("user property", name)) {
            return 6;
        }
        if (!isAllowedName("user property", UserPropertyNames.RESERVED_NAMES, null, name)) {
            return 15;
        }
        return isWithinLength("user property", MAX_USER_PROPERTY_NAME_LENGTH, name) ? 0 : 6;
    }

    public final boolean isInternalOrPublicName(String kind, String name) {
        if (name != null && name.startsWith("_") && name.length() > 1) {
            if (hasNameCharacters(name, 1)) {
                return true;
            }
            this.manager.getLogger().errorLogger.log("Name must consist of letters, digits or _ (underscores). Type, name", kind, name);
            return false;
        }
        return isNonEmptyName(kind, name);
    }

    /**
     * A user property value is a number or a text of at most 36 characters ("_ldl", the deep
     * link, may be 100): 0 when it is fine, 7 otherwise.
     */
    public final int validateValue(String name, Object value) {
        int maxLength = "_ldl".equals(name) ? MAX_PARAM_VALUE_LENGTH : MAX_USER_PROPERTY_VALUE_LENGTH;
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte
                || value instanceof Double || value instanceof Float || value instanceof Boolean) {
            return 0;
        }
        if (value instanceof String || value instanceof CharSequence) {
            String text = String.valueOf(value);
            return text.codePointCount(0, text.length()) <= maxLength ? 0 : 7;
        }
        return 7;
    }

    /**
     * The stored form of a valid value: whole numbers and booleans as Long, fractions as Double,
     * text cut to its limit. Anything else gives null.
     */
    public final Object normalizeValue(String name, Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return Long.valueOf(((Boolean) value).booleanValue() ? 1L : 0L);
        }
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Double || value instanceof Float) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        if (value instanceof String || value instanceof CharSequence) {
            int maxLength = "_ldl".equals(name) ? MAX_PARAM_VALUE_LENGTH : MAX_USER_PROPERTY_VALUE_LENGTH;
            return truncate(String.valueOf(value), maxLength, false);
        }
        return null;
    }

    /**
     * Reports an invalid name or value as an "_err" event: the code under "_err", the offending
     * text under paramName and its length under "_el".
     */
    public final void recordError(EventListener listener, String trigger, int reason, String paramName, String value,
            int length, boolean truncateValue) {
        Bundle params = new Bundle();
        params.putInt("_err", reason);
        if (!TextUtils.isEmpty(paramName)) {
            params.putString(paramName, truncateValue ? truncate(value, MAX_PARAM_VALUE_LENGTH, true) : value);
            params.putLong("_el", length);
        }
        listener.onEvent(trigger, "_err", params);
    }

    /** Adds each default parameter the event does not set; a null default removes the parameter. */
    public final void addDefaultParams(Bundle params, Bundle defaults) {
        if (params == null || defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!params.containsKey(key)) {
                Object value = defaults.get(key);
                if (value == null) {
                    continue;
                }
                putValue(params, key, value);
            }
        }
    }

    /** Adds the engagement time to "_et", adding to what the event already carries. */
    public final void addEngagementTime(Bundle params, long engagementMillis) {
        long carried = params.getLong("_et");
        if (carried != 0L) {
            this.manager.getLogger().warnLogger.log("Params already contained engagement", carried);
        }
        params.putLong("_et", engagementMillis + carried);
    }

    /**
     * The event's parameters as the client stores them: names checked (the client's own names in
     * internalNames and names starting with '_' pass for internal events), values normalized,
     * text cut to 100 characters, at most 25 public parameters. A dropped parameter is reported
     * on the event under "_err" and "_ev".
     */
    public final Bundle sanitizeParams(String trigger, String eventName, Bundle params, List<String> internalNames,
            boolean allowCustomEvent) {
        Bundle sanitized = new Bundle();
        if (params == null) {
            return sanitized;
        }
        int publicCount = 0;
        List<String> keys = new ArrayList<>(params.keySet());
        java.util.Collections.sort(keys);
        for (String key : keys) {
            int reason = 0;
            boolean internal = internalNames != null && internalNames.contains(key);
            if (!internal) {
                boolean nameOk = allowCustomEvent ? isNonEmptyName("event param", key) : isInternalOrPublicName("event param", key);
                if (!nameOk) {
                    reason = 3;
                } else if (!isAllowedName("event param", null, null, key)) {
                    reason = 14;
                } else if (!isWithinLength("event param", MAX_PARAM_NAME_LENGTH, key)) {
                    reason = 3;
                }
            }
            Object value = params.get(key);
            if (reason == 0 && !isParamValue(value)) {
                reason = 4;
            }
            if (reason == 0 && !key.startsWith("_")) {
                publicCount++;
                if (publicCount > MAX_EVENT_PARAMS) {
                    reason = 5;
                }
            }
            if (reason != 0) {
                this.manager.getLogger().warnLogger.log("Event parameter dropped. event, param, reason", eventName, key, reason);
                if (!sanitized.containsKey("_err")) {
                    sanitized.putInt("_err", reason);
                    sanitized.putString("_ev", truncate(key, MAX_PARAM_NAME_LENGTH, true));
                }
                continue;
            }
            if (value instanceof String || value instanceof CharSequence) {
                value = truncate(String.valueOf(value), MAX_PARAM_VALUE_LENGTH, false);
            }
            putValue(sanitized, key, value);
        }
        return sanitized;
    }

    /**
     * An event as the service receives it: the name and sanitized parameters, or null without a
     * name.
     */
    public final AppEvent2 createEvent(String appId, String name, Bundle params, String origin, long timestamp,
            boolean checkName, boolean allowCustomEvent) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (checkName && validateEventName(name) != 0) {
            this.manager.getLogger().errorLogger.log("Invalid conditional property event name", name);
            throw new IllegalArgumentException();
        }
        Bundle copy = params != null ? new Bundle(params) : new Bundle();
        copy.putLong("_cis", 1L);
        Bundle sanitized = sanitizeParams(appId, name, copy, java.util.Collections.singletonList("_o"), allowCustomEvent);
        return new AppEvent2(name, new BundleWrapper(sanitized), origin, timestamp);
    }

    public static boolean isParamValue(Object value) {
        return value == null || value instanceof String || value instanceof CharSequence || value instanceof Long
                || value instanceof Integer || value instanceof Short || value instanceof Byte || value instanceof Double
                || value instanceof Float || value instanceof Boolean || value instanceof Bundle
                || value instanceof Parcelable[] || value instanceof ArrayList;
    }

    /** A copy of the event's parameters, without the ones that hold no value. */
    public final Bundle processInternalParams(Bundle params) {
        Bundle copy = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    putValue(copy, key, value);
                }
            }
        }
        return copy;
    }

    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, ((Long) value).longValue());
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            bundle.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Boolean) {
            bundle.putLong(key, ((Boolean) value).booleanValue() ? 1L : 0L);
        } else if (value instanceof Double || value instanceof Float) {
            bundle.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof CharSequence) {
            bundle.putString(key, value.toString());
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable[]) {
            bundle.putParcelableArray(key, (Parcelable[]) value);
        } else if (value instanceof ArrayList) {
            bundle.putParcelableArrayList(key, (ArrayList) value);
        }
    }

    /**
     * Key of a single answer in the bundle sent back to a caller's receiver; the receiving side
     * (app.config.BundleResultHolder) reads its value under the same key.
     */
    public static final String RESULT_KEY = "";

    /** Answers the caller's receiver with bytes (a bundled event, or none). */
    public final void sendBundle(EventCallback callback, byte[] bytes) {
        Bundle result = new Bundle();
        result.putByteArray(RESULT_KEY, bytes);
        answer(callback, result, "byte array");
    }

    /** Answers the caller's receiver with a string (an id). */
    public final void dispatch(EventCallback callback, String value) {
        Bundle result = new Bundle();
        result.putString(RESULT_KEY, value);
        answer(callback, result, "string");
    }

    /** Answers the caller's receiver with a list of bundles. */
    public final void sendList(EventCallback callback, ArrayList<Bundle> list) {
        Bundle result = new Bundle();
        result.putParcelableArrayList(RESULT_KEY, list);
        answer(callback, result, "bundle list");
    }

    /** Answers the caller's receiver with the bundle itself. */
    public final void sendResult(EventCallback callback, Bundle result) {
        answer(callback, result, "bundle");
    }

    /** The caller may be gone by the time the answer is ready: a failed answer is only logged. */
    private void answer(EventCallback callback, Bundle result, String kind) {
        try {
            callback.setResult(result);
        } catch (RemoteException e) {
            this.manager.getLogger().warnLogger.log("Error returning " + kind + " value to wrapper", e);
        }
    }
}
