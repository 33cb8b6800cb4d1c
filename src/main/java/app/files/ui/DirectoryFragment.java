/*
 * Shows the documents of one directory in a recycler list and keeps that list in step with the
 * display settings held in the host activity's shared state. newInstance packs the root, document
 * and type into arguments and swaps a new instance into the directory container. onActivityCreated
 * reads those arguments, builds the adapter and loader callbacks, and starts loader 42. Each
 * result updates the derived mode and sort order before applyViewSettings pushes them, along with
 * colors and flags, onto the list. Scroll state is saved into the state's dirState map under the
 * overlay key and restored on a later settings pass. Item clicks open documents through the
 * activity, the row popup offers share and delete, and showDownloadDialog turns a document URI
 * into a local path or has UriPathResolver copy it, then opens the file in a viewer.
 */
package app.files.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.filemanager.access.DocumentsActivity;
import com.filemanager.access.provider.CloudStorageProvider;
import com.filemanager.access.provider.RecentsProvider;
import com.filemanager.access.ui.CompatTextView;
import com.filemanager.access.ui.MaterialProgressBar;
import com.filemanager.access.ui.RecyclerViewPlus;

import ads.AdHelper;
import ads.AnimRes;
import ads.BaseActivity;
import ads.BoolIds;
import ads.Constants;
import ads.DimenIds;
import ads.IdRes;
import com.tech.filemanager.R;
import ads.MenuIds;

import adapter.DividerDecoration;
import adapter.DocumentsAdapter;
import adapter.SizeTask;

import app.ui.RecyclerFragment;
import app.ui.StyledDialog;

import androidx.appcompat.app.AlertDialog;

import documents.DocumentUtils;

import loader.DirectoryLoader;

import model.DirectoryResult;
import model.DocumentInfo;
import model.RootInfo;

import picker.PathListener;
import picker.StorageUtils;
import picker.UriPathResolver;

import util.ThemeUtils;

import util.Analytics;
import util.BackgroundTask;
import util.FileTypes;
import util.MimeUtils;
import util.StorageAccessHelper;
import util.ThumbnailLoader;
import util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The fragment's fields keep the settings it last applied, so applyViewSettings can compare them
 * with the activity state and skip work when nothing has changed.
 */
public class DirectoryFragment extends RecyclerFragment {
    public int primaryColor;
    public MaterialProgressBar progressBar;
    public BaseActivity mActivity;
    public ThumbnailLoader thumbnailLoader;
    /**
     * Key under which scroll state is stored in dirState, built as authority;rootId;documentId in
     * onActivityCreated.
     */
    public String overlay;
    public UriPathResolver uriResolver;
    public ImageView closeButton;
    public ProgressBar dialogProgressBar;
    public AlertDialog downloadDialog;
    public LoaderManager.LoaderCallbacks<DirectoryResult> loaderCallbacks;
    public RootInfo root;
    public DocumentInfo document;
    public CompatTextView emptyView2;
    public DocumentsAdapter adapter2;
    /**
     * Replaced by the "type" argument in onActivityCreated; onCreateLoader accepts only 1 and
     * throws for any other value.
     */
    public int type = 1;
    /**
     * mode through showHiddenFiles, together with lastPrimaryColor and lastSize, hold the last
     * applied values and are compared field by field with the state at the start of
     * applyViewSettings.
     */
    public int mode = 0;
    public int sortOrder = 0;
    public boolean showSize = false;
    public boolean showFolderSize = false;
    public boolean showThumbnail = false;
    /**
     * Zero means no color has been recorded yet, which defeats the early return in
     * applyViewSettings and forces a full pass.
     */
    public int lastPrimaryColor = 0;
    public int lastSize = 0;
    public boolean showHiddenFiles = false;
    public boolean pickMode = false;
    /**
     * Handed to each DocumentsAdapter so the adapter reads display state through this fragment's
     * activity.
     */
    public final DocumentsAdapter.Environment modelProvider = new ModelProvider();

    /**
     * Nothing is returned; the new fragment is reached afterwards through findDirectoryFragment,
     * which looks in the same container.
     */
    public static void newInstance(FragmentManager fragmentManager, int i, RootInfo root, DocumentInfo document, String str, int transitionMode) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", i);
        bundle.putParcelable("root", root);
        bundle.putParcelable("doc", document);
        // Written as null each time, so the query read in onCreateLoader is null for fragments
        // built here.
        bundle.putString("query", null);


        final FragmentTransaction ft = fragmentManager.beginTransaction();
        // Modes 3 and 4 pick slide animations. Mode 2 adds no animation but sets ignoreState, so
        // applyViewSettings discards any saved scroll position instead of restoring it. Any other
        // value leaves the transaction plain.
        switch (transitionMode) {
            case 3:
                ft.setCustomAnimations(AnimRes.dir_down, AnimRes.dir_frozen);
                break;
            case 4:
                ft.setCustomAnimations(AnimRes.dir_frozen, AnimRes.dir_up);
                break;
            case 2:
                bundle.putBoolean("ignoreState", true);
                break;
        }



        // The arguments must be set before the transaction commits, because onActivityCreated and
        // applyViewSettings read them through getArguments().
        final Fragment fragment = new DirectoryFragment();
        fragment.setArguments(bundle);
        ft.replace(IdRes.container_directory, fragment);


        // commitAllowingStateLoss lets navigation go ahead even after the activity has saved its
        // state, at the cost of losing this transaction if the process is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns whatever fragment sits in the directory container, or null if there is none, so
     * callers must check its type before casting.
     */
    public static Fragment findDirectoryFragment(FragmentManager fm) {
        return fm.findFragmentById(IdRes.container_directory);
    }

    /**
     * Gives the adapter access to the current display state.
     */
    public final class ModelProvider implements DocumentsAdapter.Environment {
        public final DirectoryFragment fragment = DirectoryFragment.this;

        @Override
        public BaseActivity.State getDisplayState() {
            // Looks up the activity's state on every call, so the adapter always sees the latest
            // settings rather than a copy.
            return getDocumentState(DirectoryFragment.this);
        }


    }


    /*
     * Persist user settings if the sort order or layout mode were changed.
     *
     * This method is called from {@link reload()}.
     *
     */
    public final void persistPreference(String column) {
        // The resolver and state are captured up front because the insert runs later on a
        // background thread.
        final ContentResolver resolver = getActivity().getContentResolver();
        final BaseActivity.State state = getDocumentState(this);
        // Remember what the user has last viewed, but do it asynchronously.
        final RootInfo root = (RootInfo) getArguments().getParcelable("root");
        final DocumentInfo doc = (DocumentInfo) getArguments().getParcelable("doc");

        // The recents row is written only when both arguments are present, but the derived value
        // below is updated either way.
        if (root != null && doc != null) {
            final Uri recentUri = RecentsProvider.buildState(root.authority, root.rootId, doc.documentId);
            final ContentValues values = new ContentValues();
            // Any column name that does not begin with "mode", including "sortOrder" as passed by
            // reload, stores the sort order.
            if (column.startsWith("mode"))
                values.put("mode", state.userMode);
            else
                values.put("sortOrder", state.userSortOrder);

            // The provider insert runs on BackgroundTask.DEFAULT_EXECUTOR so the main thread does
            // not wait on the content provider.
            new BackgroundTask<Void, Void, Void>() {
                @Override
                public Void doInBackground(
                        Void... params) {
                    resolver.insert(recentUri, values);
                    return null;
                }
            }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
        }

        /*
         *  Update the derived member variables here to
         *  prevent unnecessary reloads in the loader.
         */
        if (column.startsWith("mode"))
            state.derivedMode = state.userMode;
        else
            state.derivedSortOrder = state.userSortOrder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order of steps matters: the arguments are read first, then the adapter and callbacks
        // are built, then setAdapter runs, and only then does the loader start, because the
        // callbacks use root, document, type and adapter2.
        super.onActivityCreated(savedInstanceState);

        final Context context = getActivity();
        final BaseActivity.State state = getDocumentState(this);

        root = (RootInfo) getArguments().getParcelable("root");
        document = (DocumentInfo) getArguments().getParcelable("doc");


        // Access is requested only for secondary-storage roots under state action 6 when bit
        // 0x40000 of the document flags is clear.
        if (root != null && root.isSecondaryStorage() && state.action == 6
                && (document.flags & 0x40000) == 0) {
            StorageAccessHelper.requestAccess(getActivity(), root, document);
        }



        // mActivity is already set here because the framework calls onCreateView before
        // onActivityCreated.
        thumbnailLoader = new ThumbnailLoader(mActivity, 2);
        adapter2 = new DocumentsAdapter(itemClickListener, modelProvider);

        type = getArguments().getInt("type");

        // Key under which this directory's view state is saved
        final String authority = (root != null ? root.authority : "null");
        final String rootId = (root != null ? root.rootId : "null");
        final String documentId = (document != null ? document.documentId : "null");
        // For example, authority "a", root "r" and document "d" give "a;r;d". A missing root or
        // document contributes the text "null" instead.
        overlay = authority + ';' + rootId + ';' + documentId;
        // With type 3, pick mode depends on whether the accepted MIME filters match
        // CONTENT_ITEM_TYPE; with any other type it depends on bit 0x20000 of the document flags.
        if (type == 3) {
            pickMode = MimeUtils.filterMatchesAny(MimeUtils.CONTENT_ITEM_TYPE, state.acceptMimes);
        } else {
            pickMode = (document != null) && (document.flags & 0x20000) != 0;
        }

        loaderCallbacks = new LoaderManager.LoaderCallbacks<DirectoryResult>() {

            @Override
            public Loader<DirectoryResult> onCreateLoader(int id, Bundle args) {
                final String query = getArguments().getString("query");


                // The list is hidden while loading, and onLoadFinished shows it again.
                showListAnimated(false);



                Uri uri = null;
                // The children URI is built from the current document, so type 1 needs a non-null
                // document argument.
                if (type == 1) {
                    uri = DocumentUtils.buildChildDocumentsUri(document.authority, document.documentId);

                    // Only under state action 5 does the query carry manage=true.
                    if (state.action == 5) {
                        // Only communicate manage action for top level children query.
                        uri = uri.buildUpon().appendQueryParameter(
                                "manage", "true").build();
                    }
                } else {
                    throw new IllegalStateException("Unknown type " + type);
                }
                // The loader is given the user's sort order, and a non-zero sort order in the
                // result later becomes the derived value.
                return new DirectoryLoader(context, type, root, document, uri,
                        state.userSortOrder);
            }

            @Override
            public void onLoadFinished(Loader<DirectoryResult> loader, DirectoryResult result) {
                // Results that arrive after the fragment has left its activity are dropped before
                // any view or activity access.
                if (!isAdded()) return;
                // Saving before the swap stores the old position under overlay, where
                // applyViewSettings can find it on a full pass.
                saveScrollState();
                adapter2.swapResult(result);
                // A zero mode or sort order in the result leaves the derived value that is already
                // in the shared state.
                if (result.mode != 0) {
                    state.derivedMode = result.mode;
                }
                if (result.sortOrder != 0) {
                    state.derivedSortOrder = result.sortOrder;
                }

                // The context is cast to DocumentsActivity, so this fragment must be hosted by
                // that activity.
                final DocumentsActivity activity = (DocumentsActivity) context;
                activity.onDirectoryLoaded();


                applyViewSettings();

                // The list fades in only while the fragment is resumed; otherwise it is shown at
                // once with no animation.
                if (isResumed()) {
                    showListAnimated(true);
                } else {
                    setListShown(true, false);
                }

                // Runs after applyViewSettings, which has already copied this value if it did a
                // full pass.
                DirectoryFragment.this.sortOrder = state.derivedSortOrder;


            }


            @Override
            public void onLoaderReset(Loader<DirectoryResult> loader) {
                // Passing null empties the adapter so it no longer holds the cursor of the reset
                // loader.
                adapter2.swapResult(null);
            }
        };


        setAdapter(adapter2);


        showListAnimated(false);


        // restartLoader with id 42 drops any earlier loader under that id and starts a fresh
        // query; reload uses the same id.
        getLoaderManager().restartLoader(42, null, loaderCallbacks);

        // This runs before any data arrives, so view mode, colors and listeners are in place for
        // the first result.
        applyViewSettings();


    }

    /**
     * Deletes documents off the main thread behind a non-cancelable, indeterminate progress dialog
     * that is created in the constructor and shown in onPreExecute.
     */
    public class DeleteFilesTask extends BackgroundTask<Void, Void, Boolean> {
        public ArrayList<DocumentInfo> files;
        public Dialog progressDialog;

        public DeleteFilesTask(final ArrayList<DocumentInfo> files, final int fileCount) {
            this.files = files;

            StyledDialog builder = new StyledDialog(getActivity());
            builder.cancelable = false;
            builder.indeterminate = true;
            progressDialog = builder.createDialog();

        }

        @Override
        public void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground, so the dialog is visible
            // for the whole deletion.
            progressDialog.show();
        }

        @Override
        public Boolean doInBackground(Void... args) {
            // Runs on a worker thread and calls the provider for each document through
            // deleteFiles.
            return deleteFiles(DirectoryFragment.this, files);
        }

        @Override
        public void onPostExecute(Boolean result) {
            // The dialog is touched only while the activity is still alive, because dismissing it
            // after the activity is destroyed is not allowed.
            if (Utils.isActivityAlive(DirectoryFragment.this.getActivity())) {

                progressDialog.dismiss();


                // The listing is reloaded after deletion only when type is 3.
                if (type == 3) {
                    reload();
                }
            }
        }
    }

    /**
     * Deletes the given documents; returns true when the last one was skipped or could not be deleted.
     */
    public static boolean deleteFiles(DirectoryFragment directoryFragment, final ArrayList<DocumentInfo> docs) {
        final Context context = directoryFragment.getActivity();
        final ContentResolver resolver = context.getContentResolver();
        boolean hasFailed = false;

        for (final DocumentInfo doc : docs) {
            // Documents without FLAG_SUPPORTS_DELETE are logged and skipped without calling the
            // provider.
            final boolean isDeletable = (doc.flags & Document.FLAG_SUPPORTS_DELETE) != 0;
            if (!isDeletable) {
                Log.w("Documents", "Skipping " + doc);

            } else {
                try {

                    // On success, continue skips the trailing assignment, so each document
                    // overwrites the flag. For example, the list [undeletable, deleted] ends with
                    // false.
                    hasFailed = !DocumentUtils.deleteDocument(resolver, doc.derivedUri);
                    continue;
                } catch (Exception e) {
                    Log.w("Documents", "Failed to delete " + doc);
                }
            }
            // Reached for skipped documents and for deletions that threw, and marks the latest
            // document as failed.
            hasFailed = true;
        }


        return hasFailed;
    }

    public ItemTouchHandler.ClickCallback itemClickListener = new ItemTouchHandler.ClickCallback() {
        @Override
        public void onItemClick(View view, int position) {


            // Open folder when clicked on folder/file icon
            Cursor cursor = adapter2.getItem(position);
            // Nothing happens if the adapter gives back no cursor for the position.
            if (cursor != null) {
                final String mimeType = DocumentInfo.getCursorString(cursor, Document.COLUMN_MIME_TYPE);
                final int flags = DocumentInfo.getCursorInt(cursor, Document.COLUMN_FLAGS);

                // Clicks on rows that isDocumentVisible rejects are ignored, so filtered documents
                // cannot be opened.
                if (isDocumentVisible(mimeType, flags)) {
                    // The authority is read from its own cursor column and passed to
                    // updateFromCursor together with the row.
                    final String authority = DocumentInfo.getCursorString(cursor, "android:authority");

                    DocumentInfo doc = new DocumentInfo();
                    doc.updateFromCursor(cursor, authority);

                    // Open child document

                    ((BaseActivity) getActivity()).onDocumentPicked(doc);

                    String typeString = FileTypes.getTypeName(doc.mimeType);
                    Bundle args = new Bundle();
                    args.putString(Analytics.FILE_TYPE, typeString);
                    // Directories log a "browse" event for the current root. Other files log
                    // "open_" plus their type name, with that name also in the FILE_TYPE argument.
                    if (Document.MIME_TYPE_DIR.equals(doc.mimeType)) {
                        Analytics.logRootEvent("browse", root);
                    } else
                        Analytics.logEvent("open_" + typeString, args);
                }
            }
        }

        @Override
        public void onItemSelected(View view, final int position) {
            // Only taps on the row's popup button with a real position open the menu.
            if (position == -1 || view.getId() != IdRes.button_popup) return;

            // Posting to the view defers the popup until the current touch dispatch has finished.
            view.post(new Runnable() {
                @Override
                public void run() {

                    showPopupMenu(DirectoryFragment.this, view, position);

                }
            });
        }

        @Override
        public void onItemLongPress(View view, int position) {

        }
    };


    /**
     * Casts the given fragment's activity to DocumentsActivity and returns its state object
     * itself, so changes made here are visible to every user of that state.
     */
    public BaseActivity.State getDocumentState(Fragment fragment) {
        final DocumentsActivity activity = (DocumentsActivity) fragment.getActivity();
        return activity.state;
    }


    public static void showPopupMenu(DirectoryFragment fragment, View anchor, final int i) {
        PopupMenu popup = new PopupMenu(fragment.getActivity(), anchor);
        popup.getMenuInflater().inflate(MenuIds.popup_directory, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenuClickListener(fragment, i));
        // The position goes to PopupMenuClickListener, which handles the chosen item for that row.
        final BaseActivity.State state = fragment.getDocumentState(fragment);

        MenuItem itemShare = popup.getMenu().findItem(IdRes.menu_share);
        MenuItem itemDelete = popup.getMenu().findItem(IdRes.menu_delete);
        // Share and delete are visible only under state action 6. Delete also needs
        // FLAG_SUPPORTS_DELETE on the open directory's document, not on the clicked row.
        boolean showShareDelete = state.action == 6;
        itemShare.setVisible(showShareDelete);
        itemDelete.setVisible(showShareDelete && ((fragment.document.flags & Document.FLAG_SUPPORTS_DELETE) != 0));

        popup.show();
    }


    public boolean isDocumentVisible(String mimeType, int flags) {
        final BaseActivity.State state = getDocumentState(this);

        // The checks run in order: the hidden MIME type is always rejected, directories are always
        // accepted, and only then are the write flag and MIME filters applied.
        if ("vnd.android.document/hidden".equals(mimeType))
            return false;

        if (Utils.isDirType(mimeType))
            return true;

        // For this action only writable documents are shown
        if (state.action == 2 &&
                (flags & Document.FLAG_SUPPORTS_WRITE) == 0)
            return false;

        return MimeUtils.mimeMatches(state.acceptMimes, mimeType);

    }

    public void reload() {

        // This writes the sort order to recents and sets derivedSortOrder to userSortOrder before
        // the query is restarted.
        persistPreference("sortOrder");

        getLoaderManager().restartLoader(42, null, loaderCallbacks);

        // start from top correctly
        ensureList();
        // Scrolls back to the first row, because the new result may be ordered differently.
        recyclerView.smoothScrollToPosition(0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final Context appContext = inflater.getContext();
        // Kept for later use in applyViewSettings and the thumbnail loader.
        mActivity = (BaseActivity) getActivity();

        final View result = inflater.inflate(
                R.layout.fragment_directory, container, false);


        // The listener finishes showDownloadDialog: it receives a resolved local path, either
        // straight away or after UriPathResolver has copied the file, and opens it.
        uriResolver = new UriPathResolver(getActivity(), new PathListener() {
            @Override
            public void onPathResolved(String path, boolean fromCloud, boolean fromUnknownProvider, boolean wasSuccessful, String reason) {
                System.out.println("DownloadManager  path  ====== >>>>>>>>>>> " + path);
                Toast.makeText(getActivity(), "" + path, Toast.LENGTH_SHORT).show();
                // A null path means resolution failed, so the dialog is dismissed and no viewer is
                // launched.
                if (path == null) {
                    downloadDialog.dismiss();
                    return;
                }

                // Asks the media scanner to index the file so that media providers can see it.
                MediaScannerConnection.scanFile(getActivity(), new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                String providerAuthority = Constants.AUTHORITY;
                // The authority string must match a FileProvider declared by the app. FileProvider
                // throws IllegalArgumentException for files outside its configured paths.
                Uri uriForFile = FileProvider.getUriForFile(getActivity(), "com.tech.filemanager.provider", new File(path));
                // The MIME type comes from the FileProvider URI, so the viewer gets a type derived
                // from the file name.
                String mimeType = getActivity().getContentResolver().getType(uriForFile);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uriForFile, mimeType);
                intent.addFlags(268435456);
                intent.addFlags(3);
                startActivity(intent);
                // The dialog is closed only after the viewer intent has been started.
                downloadDialog.dismiss();
            }

        }, getActivity());
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();



        // Make sure we cancel any pending thumbnail requests
        ensureList();
        // Only children currently attached to the list are visited; rows recycled earlier were
        // handled by recyclerListener.
        final ViewGroup v = (ViewGroup) recyclerView;
        final int childCount = v.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final ImageView iconThumb = (ImageView) v.getChildAt(i).findViewById(IdRes.icon_thumb);
            // Rows without a thumbnail view are skipped.
            if (iconThumb == null) continue;
            thumbnailLoader.stopLoading(iconThumb);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stores the scroll position under overlay so it can be restored when the list is shown
        // again.
        saveScrollState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Settings may have changed while the fragment was paused; the early return keeps this
        // cheap when they have not.
        applyViewSettings();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final LinearLayout mAdViewLayout = view.findViewById(IdRes.lv_banner_ads);
        AdHelper.loadBanner(getActivity(), mAdViewLayout);
        // The progress bar must be found here because applyViewSettings colors it on every full
        // pass.
        progressBar = view.findViewById(IdRes.progressBar);
        emptyView2 = view.findViewById(android.R.id.empty);


        ensureList();


        // Pending thumbnail and size work is cancelled whenever a row is recycled.
        recyclerView.setRecyclerListener(recyclerListener);


    }


    /**
     * Cleans up a row as it is recycled so that work started for its old document cannot update
     * the row after it is rebound.
     */
    public RecyclerView.RecyclerListener recyclerListener = new RecyclerView.RecyclerListener() {
        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            final View itemView = holder.itemView;

            final ImageView iconThumb = (ImageView) itemView.findViewById(IdRes.icon_thumb);



            if (iconThumb != null) {
                thumbnailLoader.stopLoading(iconThumb);
            }

            final TextView mfileSize = (TextView) itemView.findViewById(IdRes.size);
            if (mfileSize != null) {
                // A SizeTask is stored in the size view's tag. It is cancelled and the tag cleared
                // so a later bind starts fresh.
                SizeTask sizeTask = (SizeTask) mfileSize.getTag();
                // Cancel any pending size task
                if (sizeTask != null) {
                    sizeTask.cancelTask();
                    mfileSize.setTag(null);
                }
            }
        }
    };


    /**
     * Shows the download dialog and then resolves only the first document in the list, either to a
     * local path passed to the listener or to a copy started through uriResolver.
     */
    public void showDownloadDialog(final ArrayList<DocumentInfo> mContents) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        ViewGroup viewGroup = getActivity().findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_file_download, viewGroup, false);

        closeButton = dialogView.findViewById(IdRes.iv_close_dialog);
        dialogProgressBar = dialogView.findViewById(IdRes.pb_Progressbar);
        mBuilder.setView(dialogView);
        downloadDialog = mBuilder.create();
        downloadDialog.show();

        UriPathResolver uri = uriResolver;
        // The first document's size is given to the resolver before any copy starts.
        Uri uri2 = mContents.get(0).derivedUri;
        uri.fileSize = mContents.get(0).size;
        String docId = null;
        try {
            // getDocumentId throws for URIs that are not document URIs; docId then stays null and
            // the msf branch cannot match.
            docId = DocumentsContract.getDocumentId(uri2);
        } catch (Exception w) {
        }
        // URIs whose lowercased text contains any of three listed authority fragments are marked
        // as cloud files and copied without trying to find a path.
        if (String.valueOf(uri2).toLowerCase().contains("com.microsoft.skydrive.content")
                || String.valueOf(uri2).toLowerCase().contains("content://com.dropbox.")
                || String.valueOf(uri2).toLowerCase().contains("com.google.android.apps")) {


            uri.isCloudFile = true;
            uri.copyFromUri(uri2);
        } else if (docId != null && docId.startsWith("msf")) {
            // A document id starting with "msf" is looked for first under Download by its display
            // name, for example <external>/Download/a.pdf.
            String fileName = DocumentUtils.getFileName(uri.context, uri2);
            try {
                String localPath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                File file = new File(localPath);
                if (file.exists()) {
                    uri.listener.onPathResolved(file.getAbsolutePath(), false, false, true, "");
                } else if (uri.useDescriptorPath) {
                    ParcelFileDescriptor descriptor = null;
                    try {
                        descriptor = uri.context.getContentResolver().openFileDescriptor(uri2, "r");
                        int pfd = descriptor.getFd();
                        // Builds a path to the open descriptor of this process, for example pid
                        // 1234 and fd 57 give "/proc/1234/fd/57".
                        String path = "/proc/" + android.os.Process.myPid() + "/fd/" + pfd;
                        file = new File(path);
                        // The descriptor path is used only if it exists and is both readable and
                        // writable; otherwise the document is copied as an msf download.
                        if (file.exists() && file.canRead() && file.canWrite()) {
                            uri.listener.onPathResolved(file.getAbsolutePath(), false, false, true, "");
                        } else {
                            uri.isMsfDownload = true;
                            uri.copyFromUri(uri2);
                        }
                    } catch (Exception e) {
                        uri.isMsfDownload = true;
                        uri.copyFromUri(uri2);
                    } finally {
                        // The descriptor is closed in finally so that it is released on both
                        // success and failure.
                        if (descriptor != null) {
                            try {
                                descriptor.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                } else {
                    uri.isMsfDownload = true;
                    uri.copyFromUri(uri2);
                }

            } catch (Exception e) {
                uri.isMsfDownload = true;
                uri.copyFromUri(uri2);
            }

        } else {
            Context context = uri.context;
            String path;
            if (DocumentsContract.isDocumentUri(context, uri2)) {
                // Example: id "primary:Music/a.mp3" maps to <external>/Music/a.mp3, and "primary"
                // with no path part maps to the storage root with a trailing slash.
                if ("com.android.externalstorage.documents".equals(uri2.getAuthority())) {
                    String documentId = DocumentsContract.getDocumentId(uri2);
                    String[] split = documentId.split(":");
                    String storageType = split[0];
                    if ("primary".equalsIgnoreCase(storageType)) {
                        path = split.length > 1 ? Environment.getExternalStorageDirectory() + "/" + split[1]
                                : Environment.getExternalStorageDirectory() + "/";
                    } else if (new File("storage/" + documentId.replace(":", "/")).exists()) {
                        // Example: id "1234-5678:DCIM/x.jpg" maps to
                        // "/storage/1234-5678/DCIM/x.jpg".
                        path = "/storage/" + documentId.replace(":", "/");
                    } else {
                        String[] storageDirs = StorageUtils.getStorageDirectories(context);
                        path = "";
                        for (String dir : storageDirs) {
                            if (split[1].startsWith("/")) {
                                path = dir + split[1];
                            } else {
                                path = dir + "/" + split[1];
                            }
                        }
                        if (path.contains(storageType)) {
                            path = "storage/" + documentId.replace(":", "/");
                        } else if (!path.startsWith("/storage/") && !path.startsWith("storage/")) {
                            path = path.startsWith("/") ? "/storage" + path : "/storage/" + path;
                        }
                    }
                } else if (String.valueOf(uri2).contains("com.android.providers.downloads.documents/document/raw")) {
                    String fileName = DocumentUtils.getFileName(context, uri2);
                    // Three escapes are decoded before splitting so the folder names become
                    // separate segments; the last segment is the file name.
                    String[] segments = String.valueOf(uri2).replace("%2F", "/").replace("%20", " ")
                            .replace("%3A", ":").split("/");
                    String parent1 = segments[segments.length - 2];
                    String parent2 = segments[segments.length - 3];
                    String parent3 = segments[segments.length - 4];
                    String parent4 = segments[segments.length - 5];
                    // Folders between "Download" and the file
                    String subFolders = segments[segments.length - 6].equals("Download")
                            ? parent4 + "/" + parent3 + "/" + parent2 + "/" + parent1 + "/"
                            : parent4.equals("Download") ? parent3 + "/" + parent2 + "/" + parent1 + "/"
                            : parent3.equals("Download") ? parent2 + "/" + parent1 + "/"
                            : parent2.equals("Download") ? parent1 + "/" : "";
                    if (fileName != null) {
                        path = Environment.getExternalStorageDirectory().toString() + "/Download/" + subFolders + fileName;
                    } else {
                        String documentId = DocumentsContract.getDocumentId(uri2);
                        // With no file name, a "raw:" id is taken as a path once the prefix is
                        // stripped; any other id is looked up as a numeric row in
                        // public_downloads.
                        path = documentId.startsWith("raw:") ? documentId.replaceFirst("raw:", "")
                                : DocumentUtils.getDataColumn(context,
                                ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                        Long.valueOf(documentId)), null, null);
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri2.getAuthority())) {
                    String fileName = DocumentUtils.getFileName(context, uri2);
                    if (fileName != null) {
                        // Downloads documents that have a display name map directly to
                        // <external>/Download/<name>.
                        path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                    } else {
                        path = DocumentsContract.getDocumentId(uri2);
                        boolean isExistingRawFile = false;
                        // Example: "raw:/storage/emulated/0/Download/x.zip" is accepted only if
                        // that file exists; otherwise the remaining id goes through the lookups
                        // below.
                        if (path.startsWith("raw:")) {
                            path = path.replaceFirst("raw:", "");
                            isExistingRawFile = new File(path).exists();
                        }
                        if (!isExistingRawFile) {
                            // An encoded "raw%3A%2F" prefix is stripped. The rest is used as a
                            // path if the file exists, or else as a numeric id in
                            // public_downloads.
                            if (path.startsWith("raw%3A%2F")) {
                                path = path.replaceFirst("raw%3A%2F", "");
                                if (!new File(path).exists()) {
                                    path = DocumentUtils.getDataColumn(context,
                                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                                    Long.valueOf(path)), null, null);
                                }
                            } else {
                                path = DocumentUtils.getDataColumn(context,
                                        ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                                Long.valueOf(path)), null, null);
                            }
                        }
                    }
                } else if ("com.android.providers.media.documents".equals(uri2.getAuthority())) {
                    // Example: id "image:42" queries the images collection with _id=42; types
                    // other than image, video and audio pass a null URI.
                    String[] split = DocumentsContract.getDocumentId(uri2).split(":");
                    String mediaType = split[0];
                    path = DocumentUtils.getDataColumn(context,
                            "image".equals(mediaType) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                    : "video".equals(mediaType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                    : "audio".equals(mediaType) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null,
                            "_id=?", new String[]{split[1]});
                } else {
                    // Document URIs from any other authority give a null path, which leads to the
                    // fallback below.
                    path = null;
                }
            } else if ("content".equalsIgnoreCase(uri2.getScheme())) {
                if ("com.google.android.apps.photos.content".equals(uri2.getAuthority())) {
                    // For this one authority the last path segment is used as the path.
                    path = uri2.getLastPathSegment();
                } else {
                    if (DocumentUtils.getDataColumn(context, uri2, null, null) == null) {
                        // The marker set here is checked in the fallback below to decide whether
                        // to copy the content.
                        DocumentUtils.failReason = "dataReturnedNull";
                    }
                    path = DocumentUtils.getDataColumn(context, uri2, null, null);
                }
            } else {
                path = null;
                // Plain file URIs use their own path; any other scheme gives null.
                if ("file".equalsIgnoreCase(uri2.getScheme())) {
                    path = uri2.getPath();
                }
            }

            MimeTypeMap map = MimeTypeMap.getSingleton();
            // Takes the text after the last dot, so "/x/a.pdf" gives "pdf". A null path becomes
            // the text "null", and text with no dot is returned whole.
            String extension = String.valueOf(path).substring(String.valueOf(path).lastIndexOf(".") + 1);
            // The expected extension comes from the resolver's MIME type, for example
            // application/pdf gives "pdf", and is null when the type is unknown.
            String type = map.getExtensionFromMimeType(uri.context.getContentResolver().getType(uri2));
            if (path != null && !path.equals("")) {
                // For content URIs whose path extension is neither jpeg nor the expected one, the
                // path is trusted only if the file exists; otherwise the content is copied.
                if (!extension.equals("jpeg") && !extension.equals(type) && uri2.getScheme() != null
                        && uri2.getScheme().equals("content")) {
                    // A generic document name may come back here; only use it when the file really exists
                    boolean isLocal = false;
                    try {
                        if (new File(path).exists()) {
                            uri.listener.onPathResolved(path, false, false, true, "");
                            isLocal = true;
                        }
                    } catch (Exception e) {
                    }

                    if (!isLocal) {
                        uri.isUnknownProvider = true;
                        uri.copyFromUri(uri2);
                    }
                } else if (uri.isMultiple) {
                    // In multiple mode the path is collected instead of reported right away.
                    uri.multiplePaths.add(path);
                } else {
                    uri.listener.onPathResolved(path, false, false, true, "");
                }

            } else {
                boolean copying = false;
                // fallbackTried is set on the first attempt and is not reset here, so this
                // resolver copies as a fallback at most once.
                if (!uri.fallbackTried) {
                    uri.fallbackTried = true;
                    if (uri2.getScheme() != null && uri2.getScheme().equals("content")) {
                        // Each of the three failReason values leads to a copy; any other reason,
                        // or a non-content URI, is reported as a failure with that reason.
                        if (DocumentUtils.failReason != null && DocumentUtils.failReason.equals("dataReturnedNull")) {
                            uri.isUnknownProvider = true;
                            uri.copyFromUri(uri2);
                            copying = true;
                        } else if (DocumentUtils.failReason != null && DocumentUtils.failReason.contains("column '_data' does not exist")) {
                            uri.isUnknownProvider = true;
                            uri.copyFromUri(uri2);
                            copying = true;
                        } else if (DocumentUtils.failReason != null && DocumentUtils.failReason.equals("uri")) {
                            uri.isUnknownProvider = true;
                            uri.copyFromUri(uri2);
                            copying = true;
                        }
                    }
                }
                // When nothing is being copied, the listener gets the null or empty path with
                // wasSuccessful false.
                if (!copying) {
                    uri.listener.onPathResolved(path, false, false, false, DocumentUtils.failReason);
                }

            }
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UriPathResolver resolver = uriResolver;
                AsyncTask copyTask = resolver.copyTask;
                // If a copy is running it is cancelled, and the app's external "Temp" files
                // directory is deleted.
                if (copyTask != null) {
                    copyTask.cancel(true);
                    File tempDir = resolver.context.getExternalFilesDir("Temp");
                    if (tempDir != null && resolver.deleteDirectory(tempDir)) {
                        Log.i("PickiT ", " deleteDirectory was called");
                    }
                }
                // The dialog is dismissed whether or not a copy was running.
                downloadDialog.dismiss();
            }
        });

    }

    public void saveScrollState() {
        final SparseArray<Parcelable> container = new SparseArray<>();
        // Saving the whole view hierarchy needs a live view, which is why this runs from onPause
        // and onLoadFinished while the view exists.
        this.getView().saveHierarchyState(container);
        getDocumentState(DirectoryFragment.this).dirState.put(overlay, container);
    }



    /**
     * Applies the current display state (mode, sort order, colors) to the list.
     */
    public final void applyViewSettings() {
        final BaseActivity.State state = getDocumentState(DirectoryFragment.this);
        final Activity activity = getActivity();

        final int colorId = ThemeUtils.getColor(activity, R.attr.colorPrimary);
        // A color stored in preferences overrides the theme's primary color.
        primaryColor = PreferenceManager.getDefaultSharedPreferences(activity).getInt("primaryColor", colorId);
        // The accent color is kept in a variable named size and compared with lastSize in the
        // check below.
        final int size = DocumentUtils.getAccentColor();

        // Returns early only when every display field matches the state and both recorded colors
        // are non-zero and unchanged.
        if (mode == state.derivedMode &&
                sortOrder == state.derivedSortOrder &&
                showSize == state.showSize &&
                showFolderSize == state.showFolderSize &&
                showThumbnail == state.showThumbnail &&
                showHiddenFiles == state.showHiddenFiles &&
                lastPrimaryColor != 0 && lastPrimaryColor == primaryColor &&
                lastSize != 0 && lastSize == size)
            return;

        // Computed before the fields are overwritten, because afterwards the two values would
        // always match.
        final boolean hiddenFilesToggled = showHiddenFiles != state.showHiddenFiles;

        mode = state.derivedMode;
        sortOrder = state.derivedSortOrder;
        showSize = state.showSize;
        showFolderSize = state.showFolderSize;
        showThumbnail = state.showThumbnail;
        showHiddenFiles = state.showHiddenFiles;
        lastPrimaryColor = primaryColor;
        progressBar.setColor(DocumentUtils.getAccentColor());

        // The thumbnail loader follows the showThumbnail setting from now on.
        thumbnailLoader.thumbnailsEnabled = showThumbnail;


        // Derived mode 2 sets list type 1, and every other mode sets type 0.
        if (state.derivedMode == 2) {
            ensureList();
            ((RecyclerViewPlus) recyclerView).setType(1);
        } else {
            ensureList();
            ((RecyclerViewPlus) recyclerView).setType(0);
        }

        thumbnailLoader.setViewMode(state.derivedMode);

        // Clear any dividers
        ensureList();
        // Only the decoration at index 0 is removed, so at most one decoration is cleared per
        // pass.
        if (recyclerView.getItemDecorationCount() != 0) {
            ensureList();
            recyclerView.removeItemDecorationAt(0);
        }

        final Resources resources = mActivity.getResources();
        if (mode == 2) {
            final int spacing = mActivity.getResources().getDimensionPixelSize(DimenIds.grid_item_padding) / 2;

        } else {
            final boolean insetLeft = resources.getBoolean(
                    BoolIds.list_divider_inset_left);
            final int insetSize = resources.getDimensionPixelSize(
                    DimenIds.list_divider_inset);
            final Context context = mActivity;
            new Rect();
            // The theme's divider attribute is checked and a warning is logged if it is missing.
            // The TypedArray is recycled because it is a pooled resource.
            final TypedArray attrs = context.obtainStyledAttributes(DividerDecoration.ATTRS);
            if (attrs.getDrawable(0) == null) {
                Log.w("DividerItem",
                        "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
            }
            attrs.recycle();

        }

        // Removing the entry means a saved state is restored at most once. With ignoreState it is
        // discarded without being restored.
        final SparseArray<Parcelable> container = getDocumentState(this).dirState.remove(overlay);
        if (container != null && !getArguments().getBoolean("ignoreState", false)) {
            getView().restoreHierarchyState(container);
        }

        final DocumentsActivity activity1 = (DocumentsActivity) activity;
        ensureList();
        // A new scroll listener from the activity's floating actions menu is attached on each full
        // pass, replacing the previous one.
        recyclerView.setOnScrollListener(activity1.floatingActionsMenu.new ScrollListener());

        final RootInfo root = activity1.getCurrentRoot();
        // Roots from the cloud storage authority switch the floating menu to its cloud items.
        if (root != null && CloudStorageProvider.AUTHORITY.equals(root.authority)) {
            activity1.floatingActionsMenu.setMenu(MenuIds.menu_fab_cloud);
        }
        recyclerView.setNestedScrollingEnabled(true);

        activity1.floatingActionsMenu.refresh();


        // Show the FAB only where the activity allows it
        activity1.floatingActionsMenu.setVisibility(activity1.shouldShowFab() ? View.VISIBLE : View.GONE);


        // Reload folder if hidden files were being toggled
        if (hiddenFilesToggled) {
            // Runs after all cached fields are updated, so the restarted query and
            // persistPreference see the new settings.
            reload();
        }
    }



}
