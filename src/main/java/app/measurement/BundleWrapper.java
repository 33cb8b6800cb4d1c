/*
 * Wraps a Bundle so it can be read by key, iterated over its keys through KeySetIterator, and
 * written to a Parcel with CREATOR rebuilding it. Reads go straight to the live bundle, while
 * parceling and copyBundle use a new Bundle built from it.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.common.Checks;
import app.parcel.ParcelableBase;

public final class BundleWrapper extends ParcelableBase implements Iterable<String> {
    public static final Parcelable.Creator<BundleWrapper> CREATOR = new BundleWrapperCreator();
    public final Bundle bundle;

    public BundleWrapper(Bundle bundle) {
        this.bundle = bundle;
    }

    public final Object getValue(String str) {
        return this.bundle.get(str);
    }

    public final String getString(String str) {
        return this.bundle.getString(str);
    }

    /**
     * A missing "value" key yields 0.0 here (and 0 in getLongValue), since the Bundle getters
     * default to zero rather than null.
     */
    public final Double getDoubleValue() {
        return Double.valueOf(this.bundle.getDouble("value"));
    }

    public final Long getLongValue() {
        return Long.valueOf(this.bundle.getLong("value"));
    }

    @Override
    public final Iterator<String> iterator() {
        return new KeySetIterator(this);
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = Checks.beginObjectHeader(parcel);
        // The copy is written as field 2 inside the object header begun above, so the header's
        // start position must be finished afterwards to fix its length.
        Checks.writeBundle(parcel, 2, copyBundle(), false);
        Checks.finishObjectHeader(parcel, beginObjectHeader);
    }
}
