package app.ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.ads.AdError;
import app.parcel.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * An ad error as it crosses the binder: code, message, domain, the error that caused it (one
 * level) and the binder of the response info, if any.
 */
public final class AdError2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdError2> CREATOR = new ParcelCreator4();

    public final int code;
    public final String message;
    public final String domain;
    public final AdError2 cause;
    public final IBinder responseInfo;

    public AdError2(int code, String message, String domain, AdError2 cause, IBinder responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    /** The public error for this one; the cause keeps only its own code, message and domain. */
    public final AdError toAdError() {
        AdError2 causeParcel = this.cause;
        AdError cause = causeParcel == null ? null : new AdError(causeParcel.code, causeParcel.message, causeParcel.domain);
        return new AdError(this.code, this.message, this.domain, cause);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginHeader(out);
        // field header: size 4 in the high half, field id 1 in the low half
        out.writeInt(262145);
        out.writeInt(this.code);
        Preconditions.writeString(out, 2, this.message, false);
        Preconditions.writeString(out, 3, this.domain, false);
        Preconditions.writeParcelable(out, 4, this.cause, flags, false);
        Preconditions.writeIBinder(out, 5, this.responseInfo, false);
        Preconditions.finishHeader(out, header);
    }
}
