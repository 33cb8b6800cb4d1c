/*
 * Carries the app's identity, versions, collection flags and consent to the measurement service.
 * It has two constructors with different parameter orders. The client's constructor rejects an
 * empty package name and stores an empty gmp app id as null. The parcel constructor takes the
 * values as read, in field id order. writeToParcel writes ids 2 to 25 in ascending order between
 * an object header and a closing fix-up. A null adPersonalizationDisabled is simply left out.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import app.common.Preconditions;
import app.parcel.ParcelableBase;

/**
 * What the client tells the measurement service about the app with each call: ids, versions,
 * collection settings and consent. ConfigCreator2 reads it (field ids 2 to 25, with no 17 or 20);
 * writeToParcel writes the same ids.
 */
public final class ConfigResult extends ParcelableBase {
    /**
     * Reads parcels written by writeToParcel below; both must agree on every id and size.
     */
    public static final Parcelable.Creator<ConfigResult> CREATOR = new ConfigCreator2();
    public final String packageName;
    public final String gmpAppId;
    public final String appVersion;
    public final String appStore;
    /**
     * sdkVersion, signatureHash, appVersionCode, firstOpenTime and dynamiteVersion each travel as
     * 8-byte fields.
     */
    public final long sdkVersion;
    public final long signatureHash;
    public final String sessionId;
    public final boolean measurementDisabled;
    public final boolean notFirstOpen;
    public final long appVersionCode;
    public final String firebaseInstanceId;
    /**
     * Field 13: the client always sends 0.
     */
    public final long reservedTime;
    public final long firstOpenTime;
    public final int sessionType;
    public final boolean consentSettings;
    public final boolean deferredCollection;
    public final String admobAppId;
    /**
     * Three states: null is not sent at all, while true and false travel as field 21.
     */
    public final Boolean adPersonalizationDisabled;
    public final long dynamiteVersion;
    /**
     * Kept as the same list object it was given and sent as a string list under id 23.
     */
    public final List<String> safelistedEvents;
    public final String adContext;
    public final String consentValue;

    /**
     * Built by the client; the package name must not be empty.
     */
    public ConfigResult(String packageName, String gmpAppId, String appVersion, long appVersionCode, String appStore, long sdkVersion, long signatureHash, String sessionId, boolean measurementDisabled, boolean notFirstOpen, String firebaseInstanceId, long reservedTime, long firstOpenTime, int sessionType, boolean consentSettings, boolean deferredCollection, String admobAppId, Boolean adPersonalizationDisabled, long dynamiteVersion, List<String> safelistedEvents, String adContext, String consentValue) {
        // Only this constructor validates; the parcel constructor accepts any package name, null
        // included.
        Preconditions.checkNotEmpty(packageName);
        this.packageName = packageName;
        // An empty gmp app id is stored as null, so empty and missing are written the same way.
        this.gmpAppId = TextUtils.isEmpty(gmpAppId) ? null : gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appStore = appStore;
        this.sdkVersion = sdkVersion;
        this.signatureHash = signatureHash;
        this.sessionId = sessionId;
        this.measurementDisabled = measurementDisabled;
        this.notFirstOpen = notFirstOpen;
        this.firebaseInstanceId = firebaseInstanceId;
        this.reservedTime = reservedTime;
        this.firstOpenTime = firstOpenTime;
        this.sessionType = sessionType;
        this.consentSettings = consentSettings;
        this.deferredCollection = deferredCollection;
        this.admobAppId = admobAppId;
        this.adPersonalizationDisabled = adPersonalizationDisabled;
        this.dynamiteVersion = dynamiteVersion;
        this.safelistedEvents = safelistedEvents;
        this.adContext = adContext;
        this.consentValue = consentValue;
    }

    /**
     * Read from a parcel, in field id order.
     */
    public ConfigResult(String packageName, String gmpAppId, String appVersion, String appStore, long sdkVersion, long signatureHash, String sessionId, boolean measurementDisabled, boolean notFirstOpen, long appVersionCode, String firebaseInstanceId, long reservedTime, long firstOpenTime, int sessionType, boolean consentSettings, boolean deferredCollection, String admobAppId, Boolean adPersonalizationDisabled, long dynamiteVersion, List<String> safelistedEvents, String adContext, String consentValue) {
        // No checks and no normalisation: every value is kept exactly as the parcel supplied it.
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appStore = appStore;
        this.sdkVersion = sdkVersion;
        this.signatureHash = signatureHash;
        this.sessionId = sessionId;
        this.measurementDisabled = measurementDisabled;
        this.notFirstOpen = notFirstOpen;
        // appVersionCode sits after notFirstOpen here, matching its field id 11, while the client
        // constructor takes it fourth.
        this.appVersionCode = appVersionCode;
        this.firebaseInstanceId = firebaseInstanceId;
        this.reservedTime = reservedTime;
        this.firstOpenTime = firstOpenTime;
        this.sessionType = sessionType;
        this.consentSettings = consentSettings;
        this.deferredCollection = deferredCollection;
        this.admobAppId = admobAppId;
        this.adPersonalizationDisabled = adPersonalizationDisabled;
        this.dynamiteVersion = dynamiteVersion;
        this.safelistedEvents = safelistedEvents;
        this.adContext = adContext;
        this.consentValue = consentValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position is passed to finishVariableData after the last field.
        int start = Preconditions.beginObjectHeader(parcel);
        Preconditions.writeString(parcel, 2, this.packageName, false);
        Preconditions.writeString(parcel, 3, this.gmpAppId, false);
        Preconditions.writeString(parcel, 4, this.appVersion, false);
        Preconditions.writeString(parcel, 5, this.appStore, false);
        writeLong(parcel, 6, this.sdkVersion);
        writeLong(parcel, 7, this.signatureHash);
        Preconditions.writeString(parcel, 8, this.sessionId, false);
        writeBoolean(parcel, 9, this.measurementDisabled);
        writeBoolean(parcel, 10, this.notFirstOpen);
        writeLong(parcel, 11, this.appVersionCode);
        Preconditions.writeString(parcel, 12, this.firebaseInstanceId, false);
        writeLong(parcel, 13, this.reservedTime);
        writeLong(parcel, 14, this.firstOpenTime);
        // The int sessionType gets a hand-written 4-byte header, since no int helper exists.
        Preconditions.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.sessionType);
        writeBoolean(parcel, 16, this.consentSettings);
        // Id 17 is never written, and neither is 20 further down; those ids stay unused.
        writeBoolean(parcel, 18, this.deferredCollection);
        Preconditions.writeString(parcel, 19, this.admobAppId, false);
        // A null Boolean writes no field, and the reader then leaves it null.
        if (this.adPersonalizationDisabled != null) {
            writeBoolean(parcel, 21, this.adPersonalizationDisabled.booleanValue());
        }
        writeLong(parcel, 22, this.dynamiteVersion);
        Preconditions.writeStringList(parcel, 23, this.safelistedEvents, false);
        Preconditions.writeString(parcel, 24, this.adContext, false);
        Preconditions.writeString(parcel, 25, this.consentValue, false);
        Preconditions.finishVariableData(parcel, start);
    }

    /**
     * Writes a header for the id declaring 8 bytes and then the long.
     */
    private static void writeLong(Parcel parcel, int id, long value) {
        Preconditions.writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes a header for the id declaring 4 bytes and then 1 or 0 as an int.
     */
    private static void writeBoolean(Parcel parcel, int id, boolean value) {
        Preconditions.writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }
}
