/*
 * Builder for AppInfo messages: each setter first copies the instance if it has already been
 * built, then writes one field and returns this for chaining.
 */
package app.config;

public final class ReferrerBuilder extends GeneratedBuilder<AppInfo, ReferrerBuilder> implements InstanceFactory {
    public ReferrerBuilder() {
        super(AppInfo.DEFAULT_INSTANCE);
    }

    /**
     * Sets bit 1 in flags and stores clickTime as startTime; if setInstallTime is also called,
     * flags becomes 1 | 8 = 9.
     */
    public final ReferrerBuilder setClickTime(long clickTime) {
        // isBuilt is cleared after the copy, so further setters before the next build skip
        // copying.
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ((AppInfo) instance).flags |= 1;
        ((AppInfo) instance).startTime = clickTime;
        return this;
    }

    public final ReferrerBuilder setReferrerUrl(String referrerUrl) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        // The URL is stored through AppInfo.setPackageName.
        AppInfo.setPackageName((AppInfo) instance, referrerUrl);
        return this;
    }

    /**
     * Sets bit 8 in flags and stores installTime as endTime.
     */
    public final ReferrerBuilder setInstallTime(long installTime) {
        if (isBuilt) {
            copyOnWriteInternal();
            isBuilt = false;
        }
        ((AppInfo) instance).flags |= 8;
        ((AppInfo) instance).endTime = installTime;
        return this;
    }

    /**
     * The token is ignored, so this behaves like the no-argument constructor.
     */
    public ReferrerBuilder(BuilderToken params) {
        super(AppInfo.DEFAULT_INSTANCE);
    }
}
