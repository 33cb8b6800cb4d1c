/*
 * A full-screen folder picker lists the subfolders of currentPath in directoryList and a
 * breadcrumb of ancestors in headerList. Tapping a row or a breadcrumb reloads through
 * loadDirectory; the "ParentRoot" breadcrumb reloads through loadStorageRoot instead. Each load
 * replaces the folders and headers fields with new lists. Both adapters read those fields when
 * binding, so every load ends with notifyDataSetChanged. OK reports currentPath and the "type"
 * argument to SelectListener, and the new-folder icon opens CreateFolderDialog2 and reloads after
 * a successful create. Arguments must be set before showing, because onCreateDialog reads "type"
 * from getArguments without a null check.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.filemanager.MainActivity;
import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import app.ui.widget.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

@SuppressLint("ValidFragment")
public class FileManagerDialog extends DialogFragment implements View.OnClickListener {
    public SelectListener listener;
    /**
     * Replaced rather than cleared by each load. The adapters index whichever list this field
     * holds at bind time.
     */
    public ArrayList<FolderItem> folders = new ArrayList<FolderItem>();
    public ArrayList<FolderItem> headers = new ArrayList<FolderItem>();
    public HeaderAdapter headerAdapter;
    public RecyclerView headerList;
    /**
     * Holds the folder last loaded by loadDirectory. OK reports it and new folders are created in
     * it. loadStorageRoot leaves it as it was.
     */
    public String currentPath;
    public FolderAdapter folderAdapter;
    public Dialog dialog;
    public TextView pressOkText;
    public TextView titleText;
    public RecyclerView directoryList;
    public TextView cancelButton;
    public TextView okButton;
    public ImageView newFolderButton;
    /**
     * Marks where the breadcrumb chain stops, since addFolderChain compares against it. It must be
     * set before loadDirectory runs.
     */
    public File selectedRoot;
    public Comparator<FolderItem> comparator = new Comparator<FolderItem>() {
        @Override
        public int compare(FolderItem m, FolderItem m1) {
            int compareTo;
            try {
                // Upper-casing both names makes the order case-insensitive, so "apps" sorts before
                // "Books", whereas plain compareTo would put "Books" first. A null name throws,
                // and the pair is then treated as equal.
                compareTo = m.name.toUpperCase().compareTo(m1.name.toUpperCase());
            } catch (Exception e) {
                compareTo = 0;
            }
            return compareTo;
        }
    };

    public interface SelectListener {
        void onSelect(Dialog dialog, String str, int mode);
    }

    /**
     * Holds one row: display name, absolute path and last-modified millis. Breadcrumb entries use
     * 0 for the time. As a non-static inner class, it can only be created through a dialog
     * instance.
     */
    public class FolderItem {
        public String name;
        public String path;
        public long time;

        public FolderItem(String name, String path, long time) {
            this.name = name;
            this.path = path;
            this.time = time;
        }
    }

    @SuppressLint("ValidFragment")
    public FileManagerDialog(SelectListener listener) {
        this.listener = listener;
    }

    public FileManagerDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-made by the framework (e.g. after a rotation) it has lost what its constructor
        // was given, so it closes instead of offering buttons that cannot work.
        if (listener == null) dismiss();
    }

    // Adds the given folder and its parents up to the selected root to the header chain
    public final void addFolderChain(String path) {
        try {
            File file = new File(path);
            // Recursion walks up through getParentFile and adds the child before its parent, so
            // headers end up deepest-first. For example, /storage/emulated/0/A/B with root
            // /storage/emulated/0 adds B, then A, then stops. For a path outside the root, the
            // chain goes up to "/", whose parent is null; the resulting NullPointerException is
            // caught and ends the chain.
            if (!file.getAbsolutePath().equalsIgnoreCase(this.selectedRoot.getAbsolutePath())) {
                try {
                    this.headers.add(new FolderItem(file.getName(), file.getAbsolutePath(), 0));
                    addFolderChain(file.getParentFile().getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final void loadStorageRoot() {
        try {

            // Builds two fixed rows: internal storage under a fixed label, and the SD card path
            // from FileUtils. The breadcrumb becomes a single "root" item whose path "ParentRoot"
            // is a marker tested by the header click handler, not a real folder.
            File InternalRoot = Environment.getExternalStorageDirectory();
            String sdcard = FileUtils.getExternalSdCardPath(getActivity());
            File sdcardRoot = new File(sdcard);

            this.folders = new ArrayList<>();
            this.headers = new ArrayList<>();

            this.folders.add(new FolderItem("Phone Storage", InternalRoot.getAbsolutePath(), InternalRoot.lastModified()));
            this.folders.add(new FolderItem(sdcardRoot.getName(), sdcardRoot.getAbsolutePath(), sdcardRoot.lastModified()));

            this.headers.add(new FolderItem("root", "ParentRoot", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the adapters are refreshed even if building the lists failed
        // partway. It needs both adapters to exist, which onCreateDialog ensures by creating them
        // before the first load.
        this.folderAdapter.notifyDataSetChanged();
        this.headerAdapter.notifyDataSetChanged();
    }


    public final void loadDirectory(String path) {
        try {
            File temp = new File(path);
            // A missing path or a plain file changes nothing, and no adapter is notified.
            if (temp.exists() && temp.isDirectory()) {
                try {
                    this.currentPath = path;
                    this.folders = new ArrayList<>();
                    this.headers = new ArrayList<>();

                    // listFiles can return null for an unreadable directory; it is then treated
                    // as an empty folder.
                    File[] files = temp.listFiles();
                    if (files == null) {
                        files = new File[0];
                    }

                    for (File f : files) {
                        // Only directories become rows; plain files are skipped.
                        if (f.isDirectory()) {
                            try {
                                this.folders.add(new FolderItem(f.getName(), f.getAbsolutePath(), f.lastModified()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    try {
                        // With no subfolders, the list is swapped for the pressOkText message.
                        if (this.folders.size() == 0) {
                            this.directoryList.setVisibility(View.GONE);
                            this.pressOkText.setVisibility(View.VISIBLE);
                        } else {
                            this.pressOkText.setVisibility(View.GONE);
                            this.directoryList.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        Collections.sort(this.folders, this.comparator);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Notified after the sort so the rows appear in name order.
                    folderAdapter.notifyDataSetChanged();

                    try {
                        // addFolderChain yields deepest-first. Appending the root entry and then
                        // reversing gives root-first order, so [B, A] becomes [B, A, root] and
                        // then [root, A, B].
                        addFolderChain(temp.getAbsolutePath());
                        headers.add(new FolderItem("root", selectedRoot.getAbsolutePath(), 0));
                        Collections.reverse(headers);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Sits after the inner catch, so the breadcrumb refreshes even if building either
                // list threw.
                this.headerAdapter.notifyDataSetChanged();
            }

        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_newfolder) {
            // The confirm handler creates the folder inside currentPath, reloads, and closes the
            // child dialog. If the name already exists, nothing is created and the child dialog
            // simply closes. If the folder still is not a directory afterwards, a toast shows and
            // the child dialog stays open.
            new CreateFolderDialog2(new CreateFolderDialog2.Callback2() {

                @Override
                public void onConfirm(final View v, final Dialog dialog, String textVal) {
                    File file = new File(currentPath, textVal);
                    if (!file.exists() && !file.isDirectory()) {
                        // mkdir after mkdirs just returns false when the folder already exists.
                        // Success is decided only by the isDirectory check that follows.
                        file.mkdirs();
                        file.mkdir();
                        if (!file.isDirectory()) {
                            Toast.makeText(getActivity(), "Can't create " + textVal, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loadDirectory(currentPath);
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onCancel(View v, Dialog dialog, String textVal) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).show(getFragmentManager(), "");
        } else if (id != R.id.tv_cancle) {
            if (id == R.id.tv_ok) {
                // The picker does not close itself on OK. The listener receives the Dialog and the
                // type so it can act and then dismiss.
                this.listener.onSelect(this.dialog, this.currentPath, getArguments().getInt("type", 0));
            }
        } else {
            this.dialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.onCreateDialog(savedInstanceState);
        this.dialog = onCreateDialog;
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.dialog.setContentView(R.layout.dialog_filenamager);
        // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
        this.dialog.getWindow().setLayout(-1, -1);
        this.pressOkText = this.dialog.findViewById(R.id.tv_pressok);
        this.titleText = this.dialog.findViewById(R.id.tv_title);
        this.directoryList = this.dialog.findViewById(R.id.rv_directory);
        this.headerList = this.dialog.findViewById(R.id.rv_header);
        this.cancelButton = this.dialog.findViewById(R.id.tv_cancle);
        this.okButton = this.dialog.findViewById(R.id.tv_ok);
        this.newFolderButton = this.dialog.findViewById(R.id.iv_newfolder);

        // Type values 0 to 3 pick the title, and any other value keeps the layout's title. The
        // same value is passed back on OK.
        if (getArguments().getInt("type", 0) == 0) {
            this.titleText.setText("Copy to");
        } else if (getArguments().getInt("type", 0) == 1) {
            this.titleText.setText("Move to");
        } else if (getArguments().getInt("type", 0) == 2) {
            this.titleText.setText("Create to");
        } else if (getArguments().getInt("type", 0) == 3) {
            this.titleText.setText("Export to");
        }
        this.folderAdapter = new FolderAdapter();
        this.directoryList.setHasFixedSize(true);
        this.directoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.directoryList.setAdapter(this.folderAdapter);
        this.headerAdapter = new HeaderAdapter();
        this.headerList.setHasFixedSize(true);
        // Orientation 0 is horizontal, so the breadcrumb scrolls sideways.
        this.headerList.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        this.headerList.setAdapter(this.headerAdapter);
        // This runs after both adapters are set, as the load methods require. With the
        // MyApplication flag set, the picker opens on the storage chooser. Otherwise it opens
        // internal storage directly, with that folder as the breadcrumb root.
        if (MyApplication.adEnabled) {
            loadStorageRoot();
        } else {
            this.selectedRoot = Environment.getExternalStorageDirectory();
            loadDirectory(this.selectedRoot.getAbsolutePath());
        }
        this.cancelButton.setOnClickListener(this);
        this.okButton.setOnClickListener(this);
        this.newFolderButton.setOnClickListener(this);
        return this.dialog;
    }

    public class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return folders.size();
        }

        public FolderAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_filemanager, parent, false));
        }

        public class FolderHolder extends RecyclerView.ViewHolder {
            public TextView dateText;
            public TextView nameText;

            public FolderHolder(View v) {
                super(v);
                this.nameText = v.findViewById(R.id.tv_foldername);
                this.dateText = v.findViewById(R.id.tv_datetime);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FolderHolder folderHolder = (FolderHolder) holder;
            folderHolder.nameText.setText(folders.get(position).name);
            folderHolder.dateText.setText(new SimpleDateFormat("MM/dd/yyyy       HH:mm:ss").format(new Date(folders.get(position).time)));
            folderHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        // Tapping a row resets selectedRoot by path prefix: anything under
                        // internal storage gets that root, and everything else gets
                        // MainActivity.sdCardPath. This lets rows from loadStorageRoot fix the
                        // breadcrumb root before their folder loads.
                        if (folders.get(position).path.startsWith(Environment.getExternalStorageDirectory().getAbsolutePath())) {
                            selectedRoot = Environment.getExternalStorageDirectory();
                        } else {
                            selectedRoot = new File(MainActivity.sdCardPath);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        File getPath = new File(folders.get(position).path);
                        loadDirectory(getPath.getAbsolutePath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return headers.size();
        }

        public HeaderAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adepter_header, parent, false));
        }

        public class HeaderHolder extends RecyclerView.ViewHolder {
            public TextView nameText;

            public HeaderHolder(View v) {
                super(v);
                this.nameText = v.findViewById(R.id.tv_foldername);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.nameText.setText(headers.get(position).name);
            headerHolder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    File folderItem = new File(headers.get(position).path);
                    // The "ParentRoot" marker returns to the storage chooser, and any other
                    // breadcrumb reloads its folder. selectedRoot is not touched here, so the
                    // chain keeps its current root.
                    if (headers.get(position).path.equalsIgnoreCase("ParentRoot")) {
                        loadStorageRoot();
                    } else {
                        loadDirectory(folderItem.getAbsolutePath());
                    }
                }
            });
        }
    }
}
