/*
 * Walks external storage to a fixed depth and sorts files by extension into three groups: .apk,
 * .log and .tmp/.temp. Each matching file is added to its group's children and size and reported
 * with onItemFound. The groups are created in the constructor and keep growing for the life of the
 * task object. After the walk, each group with a non-zero total is sorted into the reverse of
 * JunkItem's natural order and passed in a list to onScanFinished.
 */
package app.cache.scan;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import junk.JunkItem;
import junk.ScanCallback;

public class StorageScanTask extends AsyncTask<Void, JunkItem, ArrayList<JunkItem>> {
    public ScanCallback callback;
    public JunkItem apkFiles;
    public JunkItem logFiles;
    public JunkItem tempFiles;

    public StorageScanTask(ScanCallback callback) {
        this.callback = callback;
        apkFiles = new JunkItem();
        logFiles = new JunkItem();
        tempFiles = new JunkItem();
    }

    @Override
    public ArrayList<JunkItem> doInBackground(Void... voids) {
        callback.onScanStarted();

        // If the outer block throws before the list is created, onScanFinished receives null.
        ArrayList<JunkItem> Items = null;

        try {
            File root = Environment.getExternalStorageDirectory();
            if(root != null) {
                try{
                    scanDirectory(root, 0);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }


            Items = new ArrayList<JunkItem>();

            // A group is left out when its total size is zero, including a group that holds only
            // empty files.
            if(apkFiles.size > 0){
                try {
                    Collections.sort(apkFiles.children);
                    Collections.reverse(apkFiles.children);
                    Items.add(apkFiles);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            if(logFiles.size > 0) {
                try {
                    Collections.sort(logFiles.children);
                    Collections.reverse(logFiles.children);
                    Items.add(logFiles);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            if(tempFiles.size > 0) {
                try {
                    Collections.sort(tempFiles.children);
                    Collections.reverse(tempFiles.children);
                    Items.add(tempFiles);
                }catch(Exception ex){
                    ex.printStackTrace();
                }
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }

        callback.onScanFinished(Items);

        return null;
    }

    public final void scanDirectory(File currentDir, int level){
        // The root is level 0. Directories at levels 0–4 are listed, but the recursion stops below
        // level 4, so root/a/b/c/d is scanned and root/a/b/c/d/e is not.
        if(!currentDir.exists() || level > 4)
            return;

        try{
            // If the listing is null, for example for an unreadable directory, the loop throws.
            // The outer catch then skips the whole directory.
            File[] files = currentDir.listFiles();
            for(File fileItem : files) {
                try{
                    if(fileItem.isFile()) {
                        JunkItem item = null;

                        try {
                            String path = fileItem.getName();

                            // The extension match is case-sensitive, so "A.APK" is not counted.
                            if (path.endsWith(".apk")) {
                                item = new JunkItem();
                                item.size = fileItem.length();
                                item.name = path;
                                item.path = fileItem.getAbsolutePath();
                                item.selected = false;
                                item.checked = true;
                                apkFiles.children.add(item);
                                apkFiles.size = apkFiles.size + item.size;
                            } else if (path.endsWith(".log")) {
                                item = new JunkItem();
                                item.size = fileItem.length();
                                item.name = path;
                                item.path = fileItem.getAbsolutePath();
                                item.selected = false;
                                item.checked = true;
                                logFiles.children.add(item);
                                logFiles.size = logFiles.size + item.size;
                            } else if (path.endsWith(".tmp") || path.endsWith(".temp")) {
                                item = new JunkItem();
                                item.size = fileItem.length();
                                item.name = path;
                                item.path = fileItem.getAbsolutePath();
                                item.selected = false;
                                item.checked = true;
                                tempFiles.children.add(item);
                                tempFiles.size = tempFiles.size + item.size;
                            }
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }

                        // Only files that match an extension are reported to the callback.
                        if (item != null)
                            callback.onItemFound(item);
                    }else{
                        if(level < 4){
                            scanDirectory(fileItem, level + 1);
                        }
                    }
                }catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
