package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchFolderFirstComparator implements Comparator {
    public final SearchActivity activity;

    public SearchFolderFirstComparator(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        // Folders before everything else; two folders, or two non-folders, compare equal so the
        // order of the earlier sort stays within each group.
        return Boolean.compare(!((FileItem2) obj).directory, !((FileItem2) obj2).directory);
    }
}
