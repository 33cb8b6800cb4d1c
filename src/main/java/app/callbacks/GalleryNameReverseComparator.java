/*
 * Sorts Season items by name, Z to A, by swapping the operands of a lower-cased compare, so
 * "Banana" comes before "apple".
 */
package app.callbacks;

import app.model.Season;
import app.model.Track;

import media.ImageQuery;

import java.util.Comparator;

public class GalleryNameReverseComparator implements Comparator {
    public GalleryNameReverseComparator(ImageQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Season) obj;
        Track second = (Season) obj2;
        int i;
        try {
            i = second.name.toLowerCase().compareTo(first.name.toLowerCase());
        } catch (Exception unused) {
            // A null element or name makes the pair compare as equal instead of throwing.
            i = 0;
        }
        return i;
    }
}
