/*
 * Parcelable comment frame with the identifier "COMM" that holds language, description and text
 * strings. Equality and the hash are built from all three fields.
 */
package app.ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends NamedParcelable {
    public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();
    public final String description;
    public final String language;
    public final String text;

    public CommentFrame(Parcel parcel) {
        super("COMM");
        // Reads the fields in the same order writeToParcel writes them, so the two must change
        // together.
        this.language = parcel.readString();
        this.description = parcel.readString();
        this.text = parcel.readString();
    }

    public final boolean equals(Object obj) {
        // Needs the exact same class, not a subclass, plus matching fields.
        return this == obj || (obj != null && CommentFrame.class == obj.getClass() && Util.equal(this.description, ((CommentFrame) obj).description) && Util.equal(this.language, ((CommentFrame) obj).language) && Util.equal(this.text, ((CommentFrame) obj).text));
    }

    public final int hashCode() {
        int i2 = 0;
        // The seed 527 is 17 * 31. With all three fields null the result is ((0 + 527) * 31 + 0) *
        // 31 + 0 = 506447.
        int hashCode = ((this.language != null ? this.language.hashCode() : 0) + 527) * 31;
        int hashCode2 = (this.description != null ? this.description.hashCode() : 0) + hashCode;
        if (this.text != null) {
            i2 = this.text.hashCode();
        }
        return (hashCode2 * 31) + i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        parcel.writeString(this.language);
        parcel.writeString(this.description);
        parcel.writeString(this.text);
    }

    public CommentFrame(String description, String text) {
        super("COMM");
        // Frames built from strings always get the language code "und".
        this.language = "und";
        this.description = description;
        this.text = text;
    }
}
