/*
 * Orders Season items A to Z by lower-cased name; "cat" and "Cat" compare as equal, and "apple"
 * precedes "Banana".
 */
package app.callbacks;

import app.model.Season;
import app.model.Track;

import media.ImageQuery;

import java.util.Comparator;

public class GalleryNewNameComparator implements Comparator {
    public GalleryNewNameComparator(ImageQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Season) obj;
        Track second = (Season) obj2;
        int i;
        try {
            i = first.name.toLowerCase().compareTo(second.name.toLowerCase());
        } catch (Exception unused) {
            // Any exception, such as a null name, turns into 0, meaning equal.
            i = 0;
        }
        return i;
    }
}
