/*
 * Sorts Album items A to Z by lower-cased name, so "beach" comes after "Alps".
 */
package app.callbacks;

import app.model.Album;
import app.model.Track;

import media.VideoQuery;

import java.util.Comparator;

public class VideoNameComparator implements Comparator {
    public VideoNameComparator(VideoQuery instance) {
    }

    @Override
    public int compare(Object obj, Object obj2) {
        Track first = (Album) obj;
        Track second = (Album) obj2;
        int i;
        try {
            i = first.name.toLowerCase().compareTo(second.name.toLowerCase());
        } catch (Exception unused) {
            // A null element or name ends up here, and the pair counts as equal.
            i = 0;
        }
        return i;
    }
}
