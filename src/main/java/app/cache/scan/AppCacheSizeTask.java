/*
 * Reports the cache size of each installed application. doInBackground records each app's label,
 * then asks PackageManager through reflection to deliver the package's sizes to one shared
 * SizeObserver. The observer counts every completion, failures included, and collects apps whose
 * cache is non-empty. On the completion that brings doneCount up to appCount, it sorts the
 * collection into one parent item and passes it to the callback's onScanFinished.
 */
package app.cache.scan;

import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.os.RemoteException;

import com.tech.filemanager.MyApplication;
import com.tech.filemanager.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import junk.JunkItem;
import junk.ScanCallback;

public class AppCacheSizeTask extends AsyncTask<Void, Void, Void> {
    /**
     * The count includes failed and unrequested packages, so it can match appCount.
     */
    public int doneCount;
    public int appCount;
    public ArrayList<JunkItem> items;
    public ScanCallback callback;
    public HashMap<String, String> labels;
    public long totalSize = 0;

    public class SizeObserver extends IPackageStatsObserver.Stub {
        @Override
        public synchronized void onGetStatsCompleted(PackageStats packageStats, boolean isSuccess)
				throws RemoteException {
            // The method is synchronized on the single observer instance, so completions update
            // the counters, list and total one at a time.
            doneCount++;

            if(packageStats == null || isSuccess == false) {
                // no stats for this package; it only counts towards doneCount

            }else {
                try {

                    JunkItem oneItem = new JunkItem();
                    oneItem.packageName = packageStats.packageName;
                    oneItem.name = labels.get(oneItem.packageName);
                    oneItem.size = packageStats.cacheSize + packageStats.externalCacheSize;
                    // Only non-zero caches join the list and the total, but onItemFound is called
                    // for every successful stat, including zero-sized ones.
                    if (oneItem.size > 0) {
                        items.add(oneItem);
                        totalSize += oneItem.size;
                    }
                    callback.onItemFound(oneItem);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The last completion builds the summary. With appCount 3, the third call fires it
            // whatever order the packages finish in.
            if (doneCount == appCount) {

                JunkItem systemItem = new JunkItem();
                systemItem.name = MyApplication.instance.getString(R.string.system_cache);
                systemItem.size = totalSize;

                // Sorting and then reversing puts the items in the reverse of JunkItem's natural
                // order.
                Collections.sort(items);
                Collections.reverse(items);

                systemItem.children = items;
                systemItem.checked = true;
                systemItem.selected = false;
                // The delivered list holds a single parent item, and the per-app entries are its
                // children.
                ArrayList<JunkItem> Items = new ArrayList<JunkItem>();
                Items.add(systemItem);
                callback.onScanFinished(Items);
            }
        }
    }


    public AppCacheSizeTask(ScanCallback callback) {
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        callback.onScanStarted();
        PackageManager pm = MyApplication.instance.getPackageManager();
        List<ApplicationInfo> appInfoList = pm
                .getInstalledApplications(256);
        SizeObserver localPackageStatsObserver = new SizeObserver();

        doneCount = 0;
        appCount = appInfoList.size();
        items = new ArrayList<JunkItem>();
        labels = new HashMap<String, String>();

        String pkgName;

        for (int i = 0; i < appCount; i++) {
            ApplicationInfo app = appInfoList.get(i);
            // The label is stored before the size request, so the observer can find the name when
            // the result arrives.
            labels.put(app.packageName, pm.getApplicationLabel(app).toString()); // name
            pkgName = app.packageName;
            boolean requested = false;

            try {
                PackageManager mPm = MyApplication.instance.getPackageManager();
                // The method is looked up on the runtime class. If it cannot be found or invoked,
                // requested stays false.
                Method method = mPm.getClass().getMethod("getPackageSizeInfo",
                        String.class, IPackageStatsObserver.class);
                method.invoke(mPm, pkgName, localPackageStatsObserver);
                requested = true;

            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An unrequested package is reported as a failed completion, so doneCount still
            // reaches appCount.
            if (!requested) {
                try {
                    localPackageStatsObserver.onGetStatsCompleted(null, false);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

}
