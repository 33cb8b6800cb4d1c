package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdError;
import app.ads.AdFailure;

import app.common.Preconditions;

/**
 * An ad error as it crosses the binder: code, message, domain, the error that caused it and the
 * binder of its response info. Fields are written in the safe-parcel form that ParcelCreator4
 * reads, under ids 1 to 5.
 */
public final class AdError2 implements Parcelable {
    public static final Parcelable.Creator<AdError2> CREATOR = new ParcelCreator4();
    public final int errorCode;
    public final String message;
    public final String domain;
    public final AdError2 cause;
    public final IBinder responseInfo;

    public AdError2(int errorCode, String message, String domain, AdError2 cause, IBinder responseInfo) {
        this.errorCode = errorCode;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    /** The public error; only one level of cause is carried over. */
    public final AdError getError() {
        AdError2 cause = this.cause;
        AdError causeError = cause == null ? null : new AdError(cause.errorCode, cause.message, cause.domain);
        return new AdError(this.errorCode, this.message, this.domain, causeError);
    }

    /** The error handed to a load callback: the public error of this parcel. */
    public final AdFailure getResponse() {
        AdError error = getError();
        return new AdFailure(error.code, error.message, error.domain, error.cause);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        Preconditions.writeHeader(out, 1, 4);
        out.writeInt(this.errorCode);
        Preconditions.writeString(out, 2, this.message, false);
        Preconditions.writeString(out, 3, this.domain, false);
        Preconditions.writeParcelable(out, 4, this.cause, flags, false);
        Preconditions.writeIBinder(out, 5, this.responseInfo, false);
        Preconditions.finishVariableData(out, header);
    }
}
