/*
 * Resolves the app's package name, installer, version name and code, app id and ad app id from the
 * context and package manager, all inside isDisabled, and keeps them in public fields. getAppId
 * and getGmpAppId call checkInitialized before handing the values out. Defaults are set before any
 * lookup, so a missing package manager or a failed lookup leaves "Unknown", Integer.MIN_VALUE and
 * "unknown" rather than nulls.
 */
package app.measurement;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

import wrappers.PackageManagerAccess;

/**
 * Who the app is, as the client tells the measurement service: package, Google app id, version,
 * installer, and the other ids read once when the component is initialized on the worker.
 */
public final class AppSettings extends BaseInitializer {
    public String appId;
    public String gmpAppId;
    public String appVersion;
    public long appVersionCode;
    public String appStore;
    public long signatureHash;
    public int sessionType;
    public String admobAppId;
    public long dynamiteVersion;
    public List<String> safelistedEvents;
    public String adContext;
    public String cacheKey;

    public AppSettings(MeasurementManager manager) {
        super(manager);
    }

    /** Reads the app's ids and version; never disabled. */
    @Override
    public final boolean isDisabled() {
        Context context = this.manager.context;
        this.appId = context.getPackageName();
        // Fallbacks kept whenever a lookup below fails or gives nothing usable.
        this.appVersion = "Unknown";
        this.appVersionCode = Integer.MIN_VALUE;
        this.appStore = "unknown";
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            this.manager.getLogger().errorLogger.log("PackageManager is null, app identity information might be inaccurate. appId", this.appId);
        } else {
            try {
                // After an IllegalArgumentException appStore still holds "unknown"; only a null
                // answer becomes "manual_install" below.
                this.appStore = packageManager.getInstallerPackageName(this.appId);
            } catch (IllegalArgumentException e) {
                this.manager.getLogger().errorLogger.log("Error retrieving app installer package name. appId", this.appId);
            }
            if (this.appStore == null) {
                this.appStore = "manual_install";
            }
            try {
                PackageInfo info = PackageManagerAccess.of(context).getPackageInfo(this.appId, 0);
                if (info != null) {
                    // An empty or null version name keeps "Unknown", while the code is still taken
                    // from the package info.
                    if (!TextUtils.isEmpty(info.versionName)) {
                        this.appVersion = info.versionName;
                    }
                    this.appVersionCode = info.versionCode;
                }
            } catch (PackageManager.NameNotFoundException e) {
                this.manager.getLogger().errorLogger.log("Error retrieving package info. appId", this.appId);
            }
        }
        // A non-empty app id already set on the manager wins; otherwise the resource lookup runs,
        // with the manager's gmpAppId passed as its third argument.
        this.gmpAppId = !TextUtils.isEmpty(this.manager.appId)
                ? this.manager.appId
                : ResourceUtils.getGoogleAppId(context, "google_app_id", this.manager.gmpAppId);
        this.admobAppId = ValueHelper.readStringResource("admob_app_id", context.getResources(), context.getPackageName());
        // cacheKey is never null: a null gmpAppId gives "".
        this.cacheKey = this.gmpAppId == null ? "" : this.gmpAppId;
        // Always answers false, so the component never counts itself as disabled.
        return false;
    }

    public final String getAppId() {
        checkInitialized();
        return this.appId;
    }

    public final String getGmpAppId() {
        checkInitialized();
        return this.gmpAppId;
    }
}
