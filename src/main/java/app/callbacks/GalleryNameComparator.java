/*
 * Sorts Season items by name, A to Z, lower-casing both names first so "banana" comes after
 * "Apple".
 */
package app.callbacks;

import app.model.Season;
import app.model.Track;

import media.ImageQuery;

import java.util.Comparator;

public class GalleryNameComparator implements Comparator {
    public GalleryNameComparator(ImageQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Season) obj;
        Track second = (Season) obj2;
        int i;
        try {
            i = first.name.toLowerCase().compareTo(second.name.toLowerCase());
        } catch (Exception unused) {
            // A null element or null name lands here, so such a pair counts as equal.
            i = 0;
        }
        return i;
    }
}
