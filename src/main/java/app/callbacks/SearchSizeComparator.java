package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchSizeComparator implements Comparator {
    public final SearchActivity activity;

    public SearchSizeComparator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        FileItem2 a = (FileItem2) obj;
        FileItem2 b = (FileItem2) obj2;
        // Sort setting 1: by name Z to A, ignoring case; a failed comparison counts as equal.
        try {
            return b.name.toLowerCase().compareTo(a.name.toLowerCase());
        } catch (Exception e) {
            return 0;
        }
    }
}
