/*
 * Single-method listener for AdTimestamp events, so a lambda can implement it.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public interface AdResultListener { void onEvent(@RecentlyNonNull AdTimestamp adTimestamp); }
