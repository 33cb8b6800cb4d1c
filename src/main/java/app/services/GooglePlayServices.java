package app.services;

import android.content.Context;

import app.parcel.PlayServicesAvailability;

/**
 * Whether Google Play services, the host of the measurement service, is usable on this device.
 */
public final class GooglePlayServices {
    public final Context context;

    public GooglePlayServices(Context context) {
        this.context = context;
    }

    public static GooglePlayServices getInstance(Context context) {
        return new GooglePlayServices(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** True when the installed Play services is present, enabled and recent enough. */
    public final boolean isAvailable() {
        return PlayServicesAvailability.INSTANCE.checkAvailability(this.context, PlayServicesAvailability.VERSION) == 0;
    }
}
