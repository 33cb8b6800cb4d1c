/*
 * Immutable value holder for a client version string and two flags, with equality, hashing and
 * text form all derived from those three fields.
 */
package app.ads2;

public final class AdShield2Options extends ModuleBase {
  public final String clientVersion;
  public final boolean shouldGetAdvertisingId;
  public final boolean isGooglePlayServicesAvailable;

  public AdShield2Options(String clientVersion, boolean shouldGetAdvertisingId,
      boolean isGooglePlayServicesAvailable) {
    this.clientVersion = clientVersion;
    this.shouldGetAdvertisingId = shouldGetAdvertisingId;
    this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof AdShield2Options) {
      AdShield2Options other = (AdShield2Options) object;
      // clientVersion must be non-null here and in hashCode, since both call methods on it
      // directly; toString tolerates null.
      return clientVersion.equals(other.clientVersion)
          && shouldGetAdvertisingId == other.shouldGetAdvertisingId
          && isGooglePlayServicesAvailable == other.isGooglePlayServicesAvailable;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each boolean contributes 1231 or 1237, the same values Boolean.hashCode uses, and 1000003
    // mixes the three parts so equal options always hash equal.
    return (((clientVersion.hashCode() ^ 1000003) * 1000003) ^
        (shouldGetAdvertisingId ? 1231 : 1237)) * 1000003 ^
        (isGooglePlayServicesAvailable ? 1231 : 1237);
  }

  @Override
  public final String toString() {
    String version = clientVersion;
    boolean getAdvertisingId = shouldGetAdvertisingId;
    boolean playServicesAvailable = isGooglePlayServicesAvailable;
    // Presizes the builder to the version's length plus room for the fixed labels and flags;
    // String.valueOf keeps a null version from throwing here.
    int length = String.valueOf(version).length();
    return new StringBuilder(length + 99).append("AdShield2Options{clientVersion=").
        append(version).append(", shouldGetAdvertisingId=").append(getAdvertisingId).
        append(", isGooglePlayServicesAvailable=").append(playServicesAvailable).append("}").toString();
  }
}
