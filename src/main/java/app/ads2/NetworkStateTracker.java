/*
 * Holds an Android context, the telephony service and four collaborators supplied at construction,
 * along with a static table that reduces each listed NetworkInfo detailed state to one of five
 * SizeInfo states. The table is filled once when the class loads. fromBoolean turns a flag into a
 * DimensionInfo value, which is the type of connectivityState. connectivityState is the only
 * instance field that is not final.
 */
package app.ads2;

import android.content.Context;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import ads.display.AdEventSink;

public final class NetworkStateTracker {

    /**
     * Keyed by DetailedState.ordinal(), so lookups must pass the ordinal, not the enum. For
     * example, CAPTIVE_PORTAL_CHECK maps to CONNECTING and SCANNING maps to DISCONNECTED. A key
     * not put here gives null from SparseArray.get.
     */
    public static final SparseArray<SizeInfo> stateByDetailedState;

    public final Context context;

    public final SignalRequest networkMonitor;

    public final TimestampTracker listener;

    public final AdCacheConfig callback;

    /**
     * The constructor does not set this field, so it stays null until other code assigns it.
     */
    public DimensionInfo connectivityState;

    public final AdEventSink clock;

    public final TelephonyManager telephonyManager;

    static {
        stateByDetailedState = new SparseArray<>();
        stateByDetailedState.put(NetworkInfo.DetailedState.CONNECTED.ordinal(), SizeInfo.CONNECTED);
        // This one CONNECTING value also covers AUTHENTICATING, OBTAINING_IPADDR and the two
        // link-check states further down.
        SizeInfo sizeInfo = SizeInfo.CONNECTING;
        stateByDetailedState.put(NetworkInfo.DetailedState.AUTHENTICATING.ordinal(), sizeInfo);
        stateByDetailedState.put(NetworkInfo.DetailedState.CONNECTING.ordinal(), sizeInfo);
        stateByDetailedState.put(NetworkInfo.DetailedState.OBTAINING_IPADDR.ordinal(), sizeInfo);
        stateByDetailedState.put(NetworkInfo.DetailedState.DISCONNECTING.ordinal(), SizeInfo.DISCONNECTING);
        SizeInfo sizeInfo2 = SizeInfo.DISCONNECTED;
        stateByDetailedState.put(NetworkInfo.DetailedState.BLOCKED.ordinal(), sizeInfo2);
        stateByDetailedState.put(NetworkInfo.DetailedState.DISCONNECTED.ordinal(), sizeInfo2);
        stateByDetailedState.put(NetworkInfo.DetailedState.FAILED.ordinal(), sizeInfo2);
        stateByDetailedState.put(NetworkInfo.DetailedState.IDLE.ordinal(), sizeInfo2);
        stateByDetailedState.put(NetworkInfo.DetailedState.SCANNING.ordinal(), sizeInfo2);
        stateByDetailedState.put(NetworkInfo.DetailedState.SUSPENDED.ordinal(), SizeInfo.SUSPENDED);
        stateByDetailedState.put(NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK.ordinal(), sizeInfo);
        stateByDetailedState.put(NetworkInfo.DetailedState.VERIFYING_POOR_LINK.ordinal(), sizeInfo);
    }

    public NetworkStateTracker(Context context, SignalRequest networkMonitor, TimestampTracker listener, AdCacheConfig callback, AdEventSink clock) {
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.listener = listener;
        this.callback = callback;
        // getSystemService with the "phone" name returns Object, hence the cast. The manager is
        // looked up once here and kept in a final field.
        this.telephonyManager = (TelephonyManager)context.getSystemService("phone");
        this.clock = clock;
    }

    /**
     * Maps true to ENUM_TRUE and false to ENUM_FALSE. It reads no instance state, which is why it
     * can be static.
     */
    public static final DimensionInfo fromBoolean(boolean value) {
        return value ? DimensionInfo.ENUM_TRUE : DimensionInfo.ENUM_FALSE;
    }
}
