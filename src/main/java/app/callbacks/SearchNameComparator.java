package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchNameComparator implements Comparator {
    public final SearchActivity activity;

    public SearchNameComparator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        FileItem2 a = (FileItem2) obj;
        FileItem2 b = (FileItem2) obj2;
        // Sorts by name A to Z, ignoring case; a failed comparison counts as equal.
        try {
            return a.name.toLowerCase().compareTo(b.name.toLowerCase());
        } catch (Exception e) {
            return 0;
        }
    }
}
