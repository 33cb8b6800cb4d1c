/*
 * Rebuilds an OverlayConfig from a Parcel written as tagged fields. readHeader yields the end
 * position. The loop then reads one int header per field, dispatches on its id and lets a
 * Preconditions helper read the value. Unknown ids are skipped, so fields may arrive in any order,
 * and absent fields keep their defaults. validateEnd checks the final position against the end,
 * and newArray supplies typed arrays for the Parcelable machinery.
 */
package ads.signals;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Preconditions;
import core.OverlayConfig;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int _id = -1;
        int _size = Preconditions.readHeader(in);

        // Defaults for absent fields: false for booleans, null for type, 0.0F for threshold, 0 for
        // duration.
        boolean _suppressTimeout = false;
        boolean _showAttribution = false;
        String _type = null;
        boolean _showOverlay = false;
        float _threshold = 0.0F;
        int _duration = 0;
        boolean _visibilityHidden = false;
        boolean _adaptiveSize = false;
        boolean _isWebView = false;

        while (in.dataPosition() < _size) {
            _id = in.readInt();
            // The char cast keeps the low 16 bits of the header, so the id switched on is that
            // lower half. Each reader still receives the full header.
            switch ((char) _id) {
                default:
                    // An unknown id is handed to skipUnknownField with its full header, so reading
                    // goes on with the fields after it.
                    Preconditions.skipUnknownField(in, _id);
                    break;

                case 2:  // suppressTimeout
                    _suppressTimeout = Preconditions.readBoolean(in, _id);
                    break;

                case 3:  // showAttribution
                    _showAttribution = Preconditions.readBoolean(in, _id);
                    break;

                case 4:  // type
                    _type = Preconditions.readString(in, _id);
                    break;

                case 5:  // showOverlay
                    _showOverlay = Preconditions.readBoolean(in, _id);
                    break;

                case 6:  // threshold
                    _threshold = Preconditions.readFloat(in, _id);
                    break;

                case 7:  // duration
                    _duration = Preconditions.readInt(in, _id);
                    break;

                case 8:  // visibilityHidden
                    _visibilityHidden = Preconditions.readBoolean(in, _id);
                    break;

                case 9:  // adaptiveSize
                    _adaptiveSize = Preconditions.readBoolean(in, _id);
                    break;

                case 10:  // isWebView
                    _isWebView = Preconditions.readBoolean(in, _id);
                    break;
            }
        }

        // Runs once the loop has reached the end position from the header.
        Preconditions.validateEnd(in, _size);
        // Argument order must match OverlayConfig's constructor. type, field 4, is the only
        // String.
        return new OverlayConfig(_suppressTimeout, _showAttribution, _type, _showOverlay, _threshold, _duration, _visibilityHidden, _adaptiveSize, _isWebView);
    }

    @Override
    public final Object[] newArray(int _s) {
        // Returns an array of length _s whose elements are all null.
        return new OverlayConfig[_s];
    }
}
