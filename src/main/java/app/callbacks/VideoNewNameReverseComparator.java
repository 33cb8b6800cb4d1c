/*
 * Orders Album items by name, Z to A, after lower-casing, by putting the second name first; "zoo"
 * comes before "Alps".
 */
package app.callbacks;

import app.model.Album;
import app.model.Track;

import media.VideoQuery;

import java.util.Comparator;

public class VideoNewNameReverseComparator implements Comparator {
    public VideoNewNameReverseComparator(VideoQuery newNameSort) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Album) obj;
        Track second = (Album) obj2;
        int i;
        try {
            i = second.name.toLowerCase().compareTo(first.name.toLowerCase());
        } catch (Exception unused) {
            // Any exception, such as a null name, becomes 0, meaning equal.
            i = 0;
        }
        return i;
    }
}
