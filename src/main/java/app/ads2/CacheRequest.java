package app.ads2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import app.safeparcel.AbstractSafeParcelable;

/**
 * What the ads cache service is asked for (parcel fields 2 to 11, read back by ParcelCreator2).
 */
public final class CacheRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator2();

    /** The resource asked for. */
    public final String url;
    public final long data2;
    public final String text2;
    public final String tag;
    public final String data;
    public final Bundle extras;
    public final boolean flag;
    public final long delay;
    public final String api;
    public final int number;

    public CacheRequest(String url, long data2, String text2, String tag, String data, Bundle extras, boolean flag, long delay, String api, int number) {
        this.url = url;
        this.data2 = data2;
        this.text2 = text2;
        this.tag = tag;
        this.data = data;
        this.extras = extras;
        this.flag = flag;
        this.delay = delay;
        this.api = api;
        this.number = number;
    }

    /**
     * The request a URI addresses to the ads cache (scheme "gcache", as the cache's folder and its
     * hit/download counts are named) for the resource at its "url" query parameter (url null when
     * the parameter is missing). Any other URI is no cache request (null).
     */
    public static CacheRequest fromUri(Uri uri) {
        if (uri == null || !"gcache".equals(uri.getScheme()) || !uri.isHierarchical()) {
            return null;
        }
        return new CacheRequest(uri.getQueryParameter("url"), 0L, null, null, null, null, false, 0L, null, 0);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = Preconditions.beginObjectHeader(out);
        Preconditions.writeString(out, 2, this.url, false);
        Preconditions.writeHeader(out, 3, 8);
        out.writeLong(this.data2);
        Preconditions.writeString(out, 4, this.text2, false);
        Preconditions.writeString(out, 5, this.tag, false);
        Preconditions.writeString(out, 6, this.data, false);
        Preconditions.writeBundle(out, 7, this.extras, false);
        Preconditions.writeHeader(out, 8, 4);
        out.writeInt(this.flag ? 1 : 0);
        Preconditions.writeHeader(out, 9, 8);
        out.writeLong(this.delay);
        Preconditions.writeString(out, 10, this.api, false);
        Preconditions.writeHeader(out, 11, 4);
        out.writeInt(this.number);
        Preconditions.finishVariableData(out, header);
    }
}
