/*
 * Carries four nullable strings across an Android Parcel. writeToParcel writes title, subtitle,
 * url and imageUrl in that order. CREATOR hands the parcel to the parcel constructor, which reads
 * the strings back in the same order, so both sides must change together.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    public static final Parcelable.Creator<Card> CREATOR = new Parcelable.Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel parcel) {
            return new Card(parcel, null);
        }

        @Override
        public Card[] newArray(int i) {
            return new Card[i];
        }
    };
    public final String imageUrl;
    public final String subtitle;
    public final String title;
    public final String url;

    public Card(String title, String subtitle, String url, String imageUrl) {
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors or other special contents are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.url);
        parcel.writeString(this.imageUrl);
    }

    /**
     * The second argument is ignored; it only tells this signature apart from the four-string
     * constructor.
     */
    public Card(Parcel parcel, Object marker) {
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.url = parcel.readString();
        this.imageUrl = parcel.readString();
    }
}
