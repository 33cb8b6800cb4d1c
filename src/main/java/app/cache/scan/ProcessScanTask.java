/*
 * Lists running processes by reading the numeric directories under /proc. For each process it
 * takes the resident memory from statm and the application label from PackageManager. Every
 * resolved process is passed to onItemFound. The whole list is then sorted into the reverse of
 * JunkItem's natural order and given to onScanFinished.
 */
package app.cache.scan;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.system.Os;
import android.system.OsConstants;

import com.tech.filemanager.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import junk.JunkItem;
import junk.ScanCallback;
import proc.AppProcess;
import proc.StatFile;

public class ProcessScanTask extends AsyncTask<Void, JunkItem, ArrayList<JunkItem>> {
    public ScanCallback callback;

    public ProcessScanTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public ArrayList<JunkItem> doInBackground(Void... voids) {
        callback.onScanStarted();

        File procDir = new File("/proc");
        File[] files = procDir.listFiles();

        List<AppProcess> procs = new ArrayList<AppProcess>();
        for (File file : files) {
            if (file.isDirectory()) {
                int pid;
                try {
                    // Only directories named by a number are process IDs; all other names are
                    // skipped.
                    pid = Integer.parseInt(file.getName());
                } catch (NumberFormatException e) {
                    continue;
                }
                try {
                    // A process that cannot be read is dropped without notice.
                    procs.add(new AppProcess(pid));
                } catch (AppProcess.AppProcessException ignored) {
                } catch (IOException e) {
                }
            }
        }

        ArrayList<JunkItem> Items = new ArrayList<JunkItem>();

        for (AppProcess proc : procs) {
            JunkItem jtem = new JunkItem();

            jtem.selected = false;
            jtem.checked = true;
            // Everything after the first colon is cut off, so "com.x:remote" becomes "com.x".
            jtem.packageName = proc.name.split(":")[0];

            try {
                StatFile statFile = new StatFile(String.format("/proc/%d/statm", proc.pid));
                String[] fields = statFile.fields;
                long pageSize = Os.sysconf(OsConstants._SC_PAGESIZE);
                // The second statm field is resident pages, and it is multiplied by the page size,
                // with 4096 used if sysconf gives a non-positive value. For example, 2500 pages ×
                // 4096 = 10,240,000 bytes.
                long memRss = Long.parseLong(fields[1]) * (pageSize > 0 ? pageSize : 4096);
                jtem.size = memRss;
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }

            try {
                PackageManager pm = MyApplication.instance.getPackageManager();
                jtem.name = MyApplication.instance.getPackageManager().getPackageInfo(proc.name.split(":")[0], 0).applicationInfo.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A name with no installed package drops the item. Other errors keep the item
                // without a label.
                continue;
            }catch(Exception ex){
                ex.printStackTrace();
            }

            callback.onItemFound(jtem);
            Items.add(jtem);
        }

        Collections.sort(Items);
        Collections.reverse(Items);

        callback.onScanFinished(Items);

        // Results reach the caller through the callback, not through the task's return value.
        return null;
    }
}
