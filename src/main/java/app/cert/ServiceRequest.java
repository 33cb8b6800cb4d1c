/*
 * Holds the fields of a service request that is sent through a parcel. The full constructor is
 * what ServiceRequestCreator calls when reading a request back. The two-argument constructor is
 * what ServiceClient's broker callback uses before filling in the package name, extras, scopes and
 * features directly. Writing is delegated to ServiceRequestCreator.writeRequest, so the field ids
 * used there for writing and reading must stay in step.
 */
package app.cert;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import app.parcel.Feature;
import app.parcel.PlayServicesAvailability;
import app.safeparcel.AbstractSafeParcelable;

import com.google.android.gms.common.api.Scope;

public class ServiceRequest extends AbstractSafeParcelable {

    /**
     * Parcel reads use this creator, which ends in the full constructor.
     */
    @RecentlyNonNull
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();

    /**
     * Written as field 1; when a request is read back, a value below 2 makes the constructor
     * derive account from binderToken.
     */
    public final int protocolVersion;
    public int clientApiLevel;
    public final int requestType;

    /**
     * Outgoing requests start with PlayServicesAvailability.VERSION here.
     */
    public int availableVersion;
    public String packageName;
    public IBinder binderToken;
    public Scope[] scopes;
    public Bundle extraArgs;
    public Account account;
    public Feature[] requiredFeatures;
    public Feature[] optionalFeatures;
    public boolean useDefaultAccount;
    public final String attributionTag;
    public boolean includeAuthState;

    public ServiceRequest(int version, int requestType, int apkVersion, String callerPackage,
                          IBinder binderToken, Scope[] scopes, Bundle extraArgs, Account account,
                          Feature[] requiredFeatures, Feature[] optionalFeatures,
                          boolean useDefaultAccount, int clientApiLevel, boolean includeAuth,
                          String attributionTag) {

        this.protocolVersion = version;
        this.requestType = requestType;
        this.availableVersion = apkVersion;
        if ("com.google.android.gms".equals(callerPackage)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = callerPackage;
        }

        // Older versions carry an account accessor binder instead of an account
        if (version < 2) {
            Account validateAccount = null;
            if (binderToken != null) {
                // For protocols below 2 the binder is turned into an Account through
                // AccountAccessor and is not stored, so binderToken stays null.
                AccountAccessor accessor = AccountAccessor.Stub.asInterface(binderToken);
                validateAccount = AccountUtils.toAccount(accessor);
            }

            this.account = validateAccount;
        } else {
            this.binderToken = binderToken;
            this.account = account;
        }

        this.scopes = scopes;
        this.extraArgs = extraArgs;
        this.requiredFeatures = requiredFeatures;
        this.optionalFeatures = optionalFeatures;
        this.useDefaultAccount = useDefaultAccount;
        this.clientApiLevel = clientApiLevel;
        this.includeAuthState = includeAuth;
        this.attributionTag = attributionTag;
    }

    /**
     * Builds an outgoing request at protocol 6, so reading it back takes the binder-and-account
     * branch; tag becomes the attributionTag and clientApiLevel stays 0.
     */
    public ServiceRequest(int requestType, String tag) {
        this.protocolVersion = 6;
        this.availableVersion = PlayServicesAvailability.VERSION;
        this.requestType = requestType;
        this.useDefaultAccount = true;
        this.attributionTag = tag;
    }

    @Override
    public final void writeToParcel(@RecentlyNonNull Parcel out, int flags) {
        // The write goes through the creator, so the field ids for writing and reading are kept in
        // one class.
        ServiceRequestCreator.writeRequest(this, out, flags);
    }
}
