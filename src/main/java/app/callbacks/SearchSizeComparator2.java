/*
 * Sorts FileItem2 search results smallest first by File.length(); a file that no longer exists
 * counts as 0 bytes.
 */
package app.callbacks;

import qb.FileItem2;

import com.tech.filemanager.Activitys.SearchActivity;

import java.util.Comparator;

public class SearchSizeComparator2 implements Comparator {
    public final SearchActivity activity;

    public SearchSizeComparator2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return Long.compare(((FileItem2) obj).file.length(), ((FileItem2) obj2).file.length());
    }
}
