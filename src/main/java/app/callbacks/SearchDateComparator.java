package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchDateComparator implements Comparator {
    public final SearchActivity activity;

    public SearchDateComparator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Sort setting 2: newest first by the file's last-modified time; a missing file reports 0 and sorts last.
        return Long.compare(((FileItem2) obj2).file.lastModified(), ((FileItem2) obj).file.lastModified());
    }
}
