/*
 * Orders Season items Z to A by lower-cased name, comparing second against first; "zoo" then
 * precedes "Apple".
 */
package app.callbacks;

import app.model.Season;
import app.model.Track;

import media.ImageQuery;

import java.util.Comparator;

public class GalleryNewNameReverseComparator implements Comparator {
    public GalleryNewNameReverseComparator(ImageQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Season) obj;
        Track second = (Season) obj2;
        int i;
        try {
            i = second.name.toLowerCase().compareTo(first.name.toLowerCase());
        } catch (Exception unused) {
            // Any exception, such as a null name, turns into 0, meaning equal.
            i = 0;
        }
        return i;
    }
}
