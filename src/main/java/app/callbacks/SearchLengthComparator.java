package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchLengthComparator implements Comparator {
    public final SearchActivity activity;

    public SearchLengthComparator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Sort setting 4: largest first by file length; a folder or a missing file reports 0 and sorts last.
        return Long.compare(((FileItem2) obj2).file.length(), ((FileItem2) obj).file.length());
    }
}
