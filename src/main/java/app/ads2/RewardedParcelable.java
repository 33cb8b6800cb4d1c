/*
 * Parcelable subtype that declares no members of its own.
 */
package app.ads2;

import android.os.Parcelable;

public interface RewardedParcelable extends Parcelable {
}
