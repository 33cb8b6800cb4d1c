/*
 * Sorts Album items Z to A by lower-cased name, comparing the second against the first, so "Zoo"
 * precedes "autumn".
 */
package app.callbacks;

import app.model.Album;
import app.model.Track;

import media.VideoQuery;

import java.util.Comparator;

public class VideoNameReverseComparator implements Comparator {
    public VideoNameReverseComparator(VideoQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Album) obj;
        Track second = (Album) obj2;
        int i;
        try {
            i = second.name.toLowerCase().compareTo(first.name.toLowerCase());
        } catch (Exception unused) {
            // A null element or name ends up here, and the pair counts as equal.
            i = 0;
        }
        return i;
    }
}
