/*
 * Base parcelable with a required name. A null name hits throw null, which throws
 * NullPointerException, and describeContents reports no special contents.
 */
package app.ads2;

public abstract class NamedParcelable implements RewardedParcelable {
    public final String name;

    public NamedParcelable(String str) {
        if (str != null) {
            this.name = str;
            return;
        }
        throw null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
