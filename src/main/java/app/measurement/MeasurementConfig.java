/*
 * Answers measurement configuration questions from three places. Typed flag lookups ask
 * configSource for a per-key string override and fall back to the flag when it is null, empty or
 * unparseable. Manifest answers come from application metadata booleans. System properties are
 * read through reflection. Size getters clamp flag values to fixed ranges, and the manifest lite
 * setting is cached after its first read.
 */
package app.measurement;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;

import app.common.Preconditions;
import wrappers.PackageManagerAccess;

public final class MeasurementConfig extends AnalyticsComponent {
    /**
     * Null until first read.
     */
    public Boolean cachedCollectionFlag;
    /**
     * Null until isAppMeasurementLite first runs. After that it is fixed, because the manifest is
     * never re-read.
     */
    public Boolean cachedLiteFlag;
    /**
     * Public and replaceable. Each typed getter passes (key, flag.name) to it and treats a null or
     * empty string as "no override".
     */
    public StringCombiner configSource;

    public MeasurementConfig(MeasurementManager host) {
        super(host);
        this.configSource = NullResolver.INSTANCE;
    }

    public static final long getDefaultLong() {
        // Returns ConfigFlags.defaultLong.get(null) unboxed, so it needs no instance.
        return ConfigFlags.defaultLong.get(null).longValue();
    }

    /**
     * Invokes the hidden static SystemProperties.get with a null receiver and "" as that call's
     * default. Any reflection failure is logged as a warning and yields "".
     */
    public final String getSystemProperty(String key, String defaultValue) {
        String str;
        try {
            Class cls = Class.forName("android.os.SystemProperties");
            str = (String) cls.getMethod("get", new Class[]{String.class, String.class}).invoke(null, new Object[]{key, ""});
            Preconditions.checkNotNull(str);
            return str;
        } catch (ClassNotFoundException e) {
            this.manager.getLogger().warnLogger.log("Could not find SystemProperties class", e);
        } catch (NoSuchMethodException e) {
            this.manager.getLogger().warnLogger.log("Could not find SystemProperties.get() method", e);
        } catch (IllegalAccessException e) {
            this.manager.getLogger().warnLogger.log("Could not access SystemProperties.get()", e);
        } catch (InvocationTargetException e) {
            this.manager.getLogger().warnLogger.log("SystemProperties.get() threw an exception", e);
        }
        return "";
    }

    public final boolean isFirebaseCollectionDeactivated() {
        ThreadUtils eventBuffer = this.manager.threadUtils;
        Boolean metadataBoolean = getMetadataBoolean("firebase_analytics_collection_deactivated");
        return metadataBoolean != null && metadataBoolean.booleanValue();
    }

    /**
     * Returns the manifest meta-data Bundle, or null with a warning when the package manager, the
     * application info or the package name lookup is missing. Passing 128 requests that meta-data
     * be included.
     */
    public final Bundle getMetadataBundle() {
        try {
            if (this.manager.context.getPackageManager() == null) {
                this.manager.getLogger().warnLogger.log("Failed to load metadata: PackageManager is null");
                return null;
            }
            ApplicationInfo info = PackageManagerAccess.of(this.manager.context).getApplicationInfo(this.manager.context.getPackageName(), 128);
            if (info != null) {
                return info.metaData;
            }
            this.manager.getLogger().warnLogger.log("Failed to load metadata: ApplicationInfo is null");
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            this.manager.getLogger().warnLogger.log("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    /**
     * Clamps to 25..100. For example, a flag value of 150 gives 100 and a value of 10 gives 25.
     */
    public final int getMaxBatchSize(String name) {
        return Math.max(Math.min(getIntFlag(name, ConfigFlags.maxBatchSizeFlag), 100), 25);
    }

    /**
     * Clamps to 500..2000. For example, a flag value of 3000 gives 2000 and a value of 100 gives
     * 500.
     */
    public final int getMaxPayloadSize(String name) {
        return Math.max(Math.min(getIntFlag(name, ConfigFlags.maxPayloadSizeFlag), 2000), 500);
    }

    /**
     * Returns 25 only when the minimum APK version is below 201500 and serviceAvailable is null or
     * true. For example, version 201400 with serviceAvailable null gives 25. Any version of 201500
     * or above gives 100.
     */
    public final int getDefaultBatchSize() {
        boolean booleanValue;
        ClientInfo clientInfo = this.manager.getNetworkManager();
        Boolean isEventSamplingEnabled = clientInfo.manager.getConfigManager().serviceAvailable;
        if (clientInfo.getMinApkVersion() < 201500) {
            if (isEventSamplingEnabled != null) {
                booleanValue = isEventSamplingEnabled.booleanValue();
            } else {
                booleanValue = true;
            }
            if (booleanValue) {
                return 25;
            }
        }
        return 100;
    }

    /**
     * When the flag resolves false, screen reporting is on no matter what the manifest says. When
     * it is true, an absent manifest key also means on.
     */
    public final boolean isScreenReportingEnabled() {
        ConfigFlags.screenReportingFlag.get(null);
        if (!getBooleanFlag(null, ConfigFlags.screenReportingFlag)) {
            return true;
        }
        Boolean metadataBoolean = getMetadataBoolean("google_analytics_automatic_screen_reporting_enabled");
        return metadataBoolean == null || metadataBoolean.booleanValue();
    }

    /** Whether the app's manifest sets analytics collection on or off itself. */
    public final boolean hasFlagOverride() {
        return getMetadataBoolean("firebase_analytics_collection_enabled") != null;
    }

    /**
     * Defaults to enabled when the manifest leaves the key out.
     */
    public final boolean isAdidCollectionEnabled() {
        Boolean metadataBoolean = getMetadataBoolean("google_analytics_adid_collection_enabled");
        return metadataBoolean == null || metadataBoolean.booleanValue();
    }

    public final boolean isAppMeasurementLite() {
        if (this.cachedLiteFlag == null) {
            Boolean metadataBoolean = getMetadataBoolean("app_measurement_lite");
            this.cachedLiteFlag = metadataBoolean;
            if (metadataBoolean == null) {
                this.cachedLiteFlag = Boolean.FALSE;
            }
        }
        // Returns true even if the manifest says false, whenever the manager's collectionEnabled
        // is false.
        return this.cachedLiteFlag.booleanValue() || !this.manager.collectionEnabled;
    }

    public final long getClientVersion() {
        ThreadUtils eventBuffer = this.manager.threadUtils;
        return 42004;
    }

    /**
     * Returns null both when the metadata Bundle cannot be loaded and when the key is absent, so
     * callers treat both as "unset". The name must be non-empty.
     */
    public final Boolean getMetadataBoolean(String name) {
        boolean containsKey;
        Preconditions.checkNotEmpty(name);
        Bundle metadataBundle = getMetadataBundle();
        if (metadataBundle == null) {
            this.manager.getLogger().warnLogger.log("Failed to load metadata: Metadata bundle is null");
            return null;
        }
        if (metadataBundle.containsKey(name)) {
            containsKey = true;
        } else {
            containsKey = false;
        }
        if (!containsKey) {
            return null;
        }
        // Bundle.getBoolean returns false if the stored value is not a boolean.
        return Boolean.valueOf(metadataBundle.getBoolean(name));
    }

    /**
     * Applies min after max, so if min is greater than max the result is always min.
     */
    public final int getClampedIntFlag(String name, FlagValue<Integer> flag, int min, int max) {
        return Math.max(Math.min(getIntFlag(name, flag), max), min);
    }

    /**
     * Resolution order: a null name, an empty override, or an override that does not parse all
     * fall back to flag.get(null). Otherwise the parsed value is passed to flag.get. For example,
     * an override of "abc" takes the fallback, and "300" yields flag.get(300L).
     */
    public final long getLongFlag(String name, FlagValue<Long> flag) {
        if (name == null) {
            return flag.get(null).longValue();
        }
        String combine = this.configSource.combine(name, flag.name);
        if (TextUtils.isEmpty(combine)) {
            return flag.get(null).longValue();
        }
        try {
            return flag.get(Long.valueOf(Long.parseLong(combine))).longValue();
        } catch (NumberFormatException e) {
            return flag.get(null).longValue();
        }
    }

    public final double getDoubleFlag(String key, FlagValue<Double> flag) {
        if (key == null) {
            return flag.get(null).doubleValue();
        }
        String combine = this.configSource.combine(key, flag.name);
        if (TextUtils.isEmpty(combine)) {
            return flag.get(null).doubleValue();
        }
        try {
            return flag.get(Double.valueOf(Double.parseDouble(combine))).doubleValue();
        } catch (NumberFormatException e) {
            return flag.get(null).doubleValue();
        }
    }

    /**
     * Boolean.parseBoolean never throws, so no catch is needed. Any override other than a
     * case-insensitive "true", such as "1", resolves as false.
     */
    public final boolean getBooleanFlag(String key, FlagValue<Boolean> flag) {
        if (key == null) {
            return flag.get(null).booleanValue();
        }
        String combine = this.configSource.combine(key, flag.name);
        if (TextUtils.isEmpty(combine)) {
            return flag.get(null).booleanValue();
        }
        return flag.get(Boolean.valueOf(Boolean.parseBoolean(combine))).booleanValue();
    }

    /**
     * Only the exact string "1" counts; "true" or "01" do not.
     */
    public final boolean isEventSamplingEnabled(String name) {
        if ("1".equals(this.configSource.combine(name, "measurement.event_sampling_enabled"))) {
            return true;
        }
        return false;
    }

    public final boolean isGaiaCollectionEnabled(String name) {
        if ("1".equals(this.configSource.combine(name, "gaia_collection_enabled"))) {
            return true;
        }
        return false;
    }

    /**
     * Same resolution as getLongFlag, so an override such as "2.5" fails Integer.parseInt and
     * falls back to flag.get(null).
     */
    public final int getIntFlag(String key, FlagValue<Integer> flag) {
        if (key == null) {
            return flag.get(null).intValue();
        }
        String combine = this.configSource.combine(key, flag.name);
        if (TextUtils.isEmpty(combine)) {
            return flag.get(null).intValue();
        }
        try {
            return flag.get(Integer.valueOf(Integer.parseInt(combine))).intValue();
        } catch (NumberFormatException e) {
            return flag.get(null).intValue();
        }
    }
}
