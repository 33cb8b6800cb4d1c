/*
 * Holds one package's consent record as final fields. The constructor checks that the package name
 * and app version are non-null and that install, update, expiry and retention values are not
 * negative. Each with-method builds a new record that copies every field except the ones it
 * replaces, so callers must keep the returned copy.
 */
package app.measurement;

import app.common.Checks;

public final class ConsentRecord {
  public final String packageName;
  public final String appVersion;
  public final long installTime;
  public final long updateTime;
  public final long expiryTime;
  public final long lastUpdated;
  public final long retentionMillis;
  public final Long optOutTime;
  public final Long grantTime;
  public final Long revokeTime;
  public final Boolean consent;

  public ConsentRecord(String packageName, String appVersion, long installTime, long updateTime, long expiryTime,
      long lastUpdated, long retentionMillis, Long optOutTime, Long grantTime, Long revokeTime, Boolean consent) {
    // lastUpdated gets no range check, and optOutTime, grantTime, revokeTime and consent may all
    // be null.
    Checks.checkNotNull(packageName);
    Checks.checkNotNull(appVersion);
    Checks.checkArgument(installTime >= 0);
    Checks.checkArgument(updateTime >= 0);
    Checks.checkArgument(expiryTime >= 0);
    Checks.checkArgument(retentionMillis >= 0);
    this.packageName = packageName;
    this.appVersion = appVersion;
    this.installTime = installTime;
    this.updateTime = updateTime;
    this.expiryTime = expiryTime;
    this.lastUpdated = lastUpdated;
    this.retentionMillis = retentionMillis;
    this.optOutTime = optOutTime;
    this.grantTime = grantTime;
    this.revokeTime = revokeTime;
    this.consent = consent;
  }

  public final ConsentRecord withLastUpdated(long timestamp) {
    return new ConsentRecord(this.packageName, this.appVersion, this.installTime,
        this.updateTime, this.expiryTime, timestamp, this.retentionMillis,
        this.optOutTime, this.grantTime, this.revokeTime, this.consent);
  }

  public final ConsentRecord withOptOut(Long grantTime, Long revokeTime, Boolean consent) {
    // An explicit false consent is stored as null, so a record made here holds only true or null:
    // false becomes null, while true and null stay as they are.
    Boolean finalConsent = (consent != null && !consent) ? null : consent;
    return new ConsentRecord(this.packageName, this.appVersion, this.installTime,
        this.updateTime, this.expiryTime, this.lastUpdated, this.retentionMillis,
        this.optOutTime, grantTime, revokeTime, finalConsent);
  }

  /**
   * The long optOutTime is boxed into the Long field. A negative retentionMillis fails the
   * constructor check.
   */
  public final ConsentRecord withRetention(long retentionMillis, long optOutTime) {
    return new ConsentRecord(this.packageName, this.appVersion, this.installTime,
        this.updateTime, this.expiryTime, this.lastUpdated, retentionMillis,
        optOutTime, this.grantTime, this.revokeTime, this.consent);
  }
}
