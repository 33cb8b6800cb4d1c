package ads;

import android.os.Parcelable;
import android.util.SparseArray;

import java.util.HashMap;

import model.DocumentInfo;

/**
 * The base of the document screens: the display state their folder lists share, and what
 * happens when a document is picked in a list.
 */
public abstract class BaseActivity extends app.ui.BaseActivity {

    public abstract void onDocumentPicked(DocumentInfo doc);

    /**
     * What the folder lists show and how. The user values are those chosen on this screen; the
     * derived ones are those in force (stored per folder, or the user's).
     */
    public static class State {
        public static final int ACTION_OPEN = 1;
        /** Picking a place to write: only writable documents are listed. */
        public static final int ACTION_CREATE = 2;
        public static final int ACTION_GET_CONTENT = 3;
        public static final int ACTION_OPEN_TREE = 4;
        public static final int ACTION_MANAGE = 5;
        /** Browsing: the item menu also offers share and delete. */
        public static final int ACTION_BROWSE = 6;

        public static final int MODE_UNKNOWN = 0;
        public static final int MODE_LIST = 1;
        public static final int MODE_GRID = 2;

        public static final int SORT_ORDER_UNKNOWN = 0;
        public static final int SORT_ORDER_DISPLAY_NAME = 1;
        public static final int SORT_ORDER_LAST_MODIFIED = 2;
        public static final int SORT_ORDER_SIZE = 3;

        public int action = ACTION_BROWSE;
        public String[] acceptMimes = new String[]{"*/*"};

        public int userMode = MODE_LIST;
        public int userSortOrder = SORT_ORDER_DISPLAY_NAME;
        public int derivedMode = MODE_LIST;
        public int derivedSortOrder = SORT_ORDER_DISPLAY_NAME;

        public boolean showSize = true;
        public boolean showFolderSize = false;
        public boolean showThumbnail = true;
        public boolean showHiddenFiles = false;

        /** The saved view state (scroll position) of each folder, by folder key. */
        public final HashMap<String, SparseArray<Parcelable>> dirState = new HashMap<String, SparseArray<Parcelable>>();
    }
}
