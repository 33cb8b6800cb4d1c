/*
 * Drives a two-phase junk cleaner screen. Five CategoryBucket groups, keyed 0 to 4 in junkGroups,
 * back an ExpandableListView whose adapter looks up each group by its position. The first
 * start-button tap launches three scan tasks, each handed a listener that wraps this activity.
 * Three scan-done codes on the handler must all arrive before refreshAfterScan enables the button
 * again. The next tap plays the cleanup animation and starts CleanerKillProcessesRunnable on a new
 * thread. onCleanupComplete empties the buckets once all three clean-done codes have been handled.
 */
package com.tech.filemanager.Activitys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.tech.filemanager.R;

import ui.StatusBarHelper;

import app.callbacks.ThemedLaunchActivity;
import app.callbacks.CleanerResultHandler;
import app.callbacks.CleanerResetRunnable;
import app.callbacks.CleanerKillProcessesRunnable;
import app.callbacks.CleanerDataListener;
import app.callbacks.CleanerSortedDataListener;

import junk.CategoryBucket;
import junk.JunkItem;

import app.cache.scan.ProcessScanTask;
import app.cache.scan.AppCacheSizeTask;
import app.cache.scan.StorageScanTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class CleanerActivity extends ThemedLaunchActivity {
    /**
     * Kept in a field so the static refresh helpers and the child-click listener can call
     * notifyDataSetChanged and getChild.
     */
    public BaseExpandableListAdapter adapter;
    /**
     * Clean-done flags are set by codes 4354, 4352 and 4353; onCleanupComplete acts only when all
     * three are true.
     */
    public boolean apkCleanDone = false;
    public ImageView backButton;
    public boolean cacheCleanDone = false;
    /**
     * This is false until the first start tap and then stays true, which routes every later tap to
     * the cleanup branch.
     */
    public boolean cleaning = false;
    public Handler handler;
    /**
     * Group position doubles as the map key, so the keys must be exactly 0 to size()-1.
     * getGroupCount returns size(), and every adapter getter calls get(groupPosition).
     */
    public HashMap<Integer, CategoryBucket> junkGroups = null;
    /**
     * Scan-done flags: junkScanDone comes from code 4099, scanDone from 4115 and scanFinished from
     * 4131.
     */
    public boolean junkScanDone = false;
    public LottieAnimationView scanAnimation;
    public boolean scanDone = false;
    public boolean scanFinished = false;
    public TextView startButton;
    public boolean processCleanDone = false;
    public TextView totalSizeText;

    public TextView progressText;


    /**
     * Called on each of the three scan-done messages. The list is finalized and the start button
     * re-enabled only once scanDone, junkScanDone and scanFinished are all set. The list is
     * refreshed on every call.
     */
    public static void refreshAfterScan(CleanerActivity cleanerActivity) {
        if (cleanerActivity.scanDone && cleanerActivity.junkScanDone && cleanerActivity.scanFinished) {
            // cleaning stays true, so a tap on the re-enabled "Clear" button takes the cleanup branch.
            try {
                // Key 1 is the cache bucket; its entries may carry child lists, which are merged
                // into the row list here.
                CategoryBucket bucket = cleanerActivity.junkGroups.get(1);
                ArrayList<JunkItem> list = bucket.items;
                // A fresh list is assigned first and the old one is only read, so adding to
                // bucket.items never disturbs the iterator.
                bucket.items = new ArrayList<>();
                // Flatten each cache entry together with its children.
                Iterator<JunkItem> iterator = list.iterator();
                // For entries A (children a1, a2) and B (no children), items become A, a1, a2, B,
                // and the child rows are what a tap on A later toggles.
                while (iterator.hasNext()) {
                    JunkItem next = iterator.next();
                    bucket.items.add(next);
                    if (next.children != null) {
                        bucket.items.addAll(next.children);
                    }
                }
                // The header and the progress line both show the sum over every bucket; for
                // example, buckets of 1024 and 2048 bytes pass 3072 to formatSize.
                String totalSize = StatusBarHelper.formatSize(cleanerActivity, cleanerActivity.getTotalJunkSize());
                cleanerActivity.totalSizeText.setText(totalSize);

                cleanerActivity.progressText.setText("Found:" + totalSize);
                cleanerActivity.progressText.setGravity(Gravity.CENTER);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The first tap disabled the button; it comes back only after all three scans report,
            // even if a step above threw.
            cleanerActivity.startButton.setEnabled(true);
        }
        try {
            // Redrawing on each call lets groups filled by an already finished scan show before
            // the remaining scans end.
            cleanerActivity.adapter.notifyDataSetChanged();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runs after each clean-done code but acts only on the call that finds all three flags set. It
     * zeroes every bucket's size and sets its items to null, which getChildrenCount reports as
     * zero rows, leaving only empty group headers.
     */
    public static void onCleanupComplete(CleanerActivity cleanerActivity) {
        if (cleanerActivity.processCleanDone && cleanerActivity.cacheCleanDone && cleanerActivity.apkCleanDone) {
            cleanerActivity.progressText.setText("Cleanup complete");
            cleanerActivity.totalSizeText.setText(StatusBarHelper.formatSize(cleanerActivity, 0L));
            for (CategoryBucket categoryBucket : cleanerActivity.junkGroups.values()) {
                categoryBucket.size = 0L;
                categoryBucket.items = null;
            }
            cleanerActivity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds up the size field of every bucket. It is called on each progress message, so the header
     * shows the bucket sizes at that moment.
     */
    public final long getTotalJunkSize() {
        long j = 0;
        for (CategoryBucket categoryBucket : this.junkGroups.values()) {
            j += categoryBucket.size;
        }
        return j;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cleaner);
        StatusBarHelper.fitStatusBar(findViewById(R.id.statusbar));
        this.scanAnimation = (LottieAnimationView) findViewById(R.id.lottie_animation_scan);
        // Repeat count -1 is Lottie's infinite loop, so the scan animation runs until the cleanup
        // branch sets the count to 0.
        this.scanAnimation.setRepeatCount(-1);
        // The image folder is set before the JSON so the animation's bitmap assets resolve from
        // that folder.
        this.scanAnimation.setImageAssetsFolder("clean_killprogress/");
        this.scanAnimation.setAnimation("clean_kill_app.json");
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.totalSizeText = (TextView) findViewById(R.id.total_size);

        this.progressText = findViewById(R.id.progress_msg);

        // Scan and clean tasks report their progress through these message codes.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                CleanerActivity cleanerActivity;
                CleanerActivity cleanerActivity2;
                CleanerActivity cleanerActivity3;
                super.handleMessage(message);
                // The handler is created on the main thread without a looper argument, so these
                // cases run on the main thread and may touch views.
                int what = message.what;


                switch (what) {
                    // Progress codes 4098, 4114 and 4130 expect a JunkItem in obj. 4098 and 4114
                    // show its package name, 4130 shows its path, and each one refreshes the
                    // running total.
                    case 4098:
                        CleanerActivity.this.progressText.setText("Scanning:" + ((JunkItem) message.obj).packageName);
                        CleanerActivity cleanerActivity7 = CleanerActivity.this;
                        cleanerActivity7.totalSizeText.setText(StatusBarHelper.formatSize(cleanerActivity7, cleanerActivity7.getTotalJunkSize()));
                        return;
                    // This is a scan-done code; refreshAfterScan acts only once the other two have
                    // also arrived.
                    case 4099:
                        CleanerActivity.this.junkScanDone = true;
                        CleanerActivity.refreshAfterScan(CleanerActivity.this);
                        return;
                    case 4114:
                        cleanerActivity3 = CleanerActivity.this;
                        cleanerActivity3.progressText.setText("Scanning:" + ((JunkItem) message.obj).packageName);
                        CleanerActivity cleanerActivity6 = CleanerActivity.this;
                        cleanerActivity6.totalSizeText.setText(StatusBarHelper.formatSize(cleanerActivity6, cleanerActivity6.getTotalJunkSize()));
                        return;
                    case 4115:
                        CleanerActivity.this.scanDone = true;
                        CleanerActivity.refreshAfterScan(CleanerActivity.this);
                        return;
                    case 4130:
                        // Only this progress case guards the cast, so a missing obj or one that is
                        // not a JunkItem is printed instead of crashing.
                        try {
                            cleanerActivity3 = CleanerActivity.this;
                            cleanerActivity3.progressText.setText("Scanning:" + ((JunkItem) message.obj).path);
                            System.out.println("Scanning ====>>>>> " + ((JunkItem) message.obj).path);
                            CleanerActivity cleanerActivity4 = CleanerActivity.this;
                            cleanerActivity4.totalSizeText.setText(StatusBarHelper.formatSize(cleanerActivity4, cleanerActivity4.getTotalJunkSize()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    case 4131:
                        // The flag is set before the try, so refreshAfterScan still sees it even
                        // if updating the text fails.
                        CleanerActivity.this.scanFinished = true;
                        try {
                            CleanerActivity.this.progressText.setText("Finish ");
                            System.out.println("Scanning ====>>>>> Finish");
                            CleanerActivity cleanerActivity5 = CleanerActivity.this;
                            cleanerActivity5.totalSizeText.setText(StatusBarHelper.formatSize(cleanerActivity5, cleanerActivity5.getTotalJunkSize()));
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        CleanerActivity.refreshAfterScan(CleanerActivity.this);
                        return;
                    // Clean-done codes 4352, 4353 and 4354 each set one flag and then try
                    // onCleanupComplete.
                    case 4352:
                        cleanerActivity2 = CleanerActivity.this;
                        cleanerActivity2.cacheCleanDone = true;
                        CleanerActivity.onCleanupComplete(cleanerActivity2);
                        message.getData();
                        return;
                    case 4353:
                        CleanerActivity.this.processCleanDone = true;
                        CleanerActivity.onCleanupComplete(CleanerActivity.this);
                        return;
                    case 4354:
                        cleanerActivity = CleanerActivity.this;
                        cleanerActivity.apkCleanDone = true;
                        CleanerActivity.onCleanupComplete(cleanerActivity);
                        return;
                    default:
                        return;
                }
            }

        };
        this.startButton = (TextView) findViewById(R.id.tv_start_btn);
        // Together with the field initializers, every progress flag starts false, so no gate
        // passes before its work has reported.
        this.cleaning = false;
        this.junkScanDone = false;
        this.cacheCleanDone = false;
        this.scanDone = false;
        this.processCleanDone = false;
        this.junkGroups = new HashMap<>();
        // Group order in the list follows the keys, not the order of creation: 0 process, 1 cache,
        // 2 apk, 3 tmp, 4 log.
        CategoryBucket cacheCategory = new CategoryBucket();
        cacheCategory.name = getString(R.string.cache_clean);
        cacheCategory.items = new ArrayList<>();
        this.junkGroups.put(1, cacheCategory);
        CategoryBucket processCategory = new CategoryBucket();
        processCategory.name = getString(R.string.process_clean);
        processCategory.items = new ArrayList<>();


        this.junkGroups.put(0, processCategory);
        CategoryBucket apkCategory = new CategoryBucket();
        apkCategory.name = getString(R.string.apk_clean);
        apkCategory.items = new ArrayList<>();


        this.junkGroups.put(2, apkCategory);
        CategoryBucket tmpCategory = new CategoryBucket();
        tmpCategory.name = getString(R.string.tmp_clean);
        tmpCategory.items = new ArrayList<>();


        this.junkGroups.put(3, tmpCategory);
        CategoryBucket logCategory = new CategoryBucket();
        logCategory.name = getString(R.string.log_clean);
        logCategory.items = new ArrayList<>();
        this.junkGroups.put(4, logCategory);
        this.startButton.setEnabled(true);


        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the text reads Close (case ignored), the tap just closes the screen.
                if (CleanerActivity.this.startButton.getText().toString().equalsIgnoreCase("Close")) {
                    CleanerActivity.this.finish();
                } else if (!CleanerActivity.this.cleaning) {
                    CleanerActivity.this.cleaning = true;
                    // The button stays disabled through the scan; refreshAfterScan turns it back
                    // on.
                    CleanerActivity.this.startButton.setEnabled(false);
                    CleanerActivity.this.startButton.setText("Processing");
                    CleanerActivity.this.scanAnimation.playAnimation();


                    CleanerActivity cleanerActivity = CleanerActivity.this;
                    // The three scans start at once, each with an empty Void array and a listener
                    // that wraps this activity.
                    new ProcessScanTask(new CleanerDataListener(cleanerActivity)).execute(new Void[0]);

                    new AppCacheSizeTask(new CleanerSortedDataListener(cleanerActivity)).execute(new Void[0]);
                    new StorageScanTask(new CleanerResultHandler(cleanerActivity)).execute(new Void[0]);

                    // Created on the main thread, this Handler runs CleanerResetRunnable there
                    // 3000 ms after the tap.
                    new Handler().postDelayed(new CleanerResetRunnable(cleanerActivity), 3000L);
                } else {
                    // Reached while cleaning is true, that is, once a scan has started.
                    CleanerActivity.this.startButton.setEnabled(false);
                    // Repeat count 0 plays the cleanup animation once, replacing the looping scan
                    // animation.
                    CleanerActivity.this.scanAnimation.setRepeatCount(0);
                    CleanerActivity.this.scanAnimation.setImageAssetsFolder("clean_rubbish_anim_img/");
                    CleanerActivity.this.scanAnimation.setAnimation("clean_rubbish_anim.json");
                    CleanerActivity.this.scanAnimation.playAnimation();



                    CleanerActivity cleanerActivity2 = CleanerActivity.this;

                    try {

                        // The kill-process runnable runs on its own thread, which keeps the main
                        // thread free while it works.
                        new Thread(new CleanerKillProcessesRunnable(cleanerActivity2)).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        ExpandableListView expandableListView = (ExpandableListView) findViewById(R.id.junk_list);
        // The progress line is left-aligned while scan messages stream in; refreshAfterScan
        // centers it once all scans are done.
        this.progressText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // With no group or child indicators and a divider height of zero, the row layouts draw all
        // the visuals.
        expandableListView.setGroupIndicator(null);
        expandableListView.setChildIndicator(null);
        expandableListView.setDividerHeight(0);


        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                JunkItem junkItem = (JunkItem) CleanerActivity.this.adapter.getChild(groupPosition, childPosition);
                // Rows in group 2 and child rows take the toast branch, which shows the path only
                // when it is non-null; other top-level rows toggle their sub-rows.
                if (groupPosition == 2 || junkItem.isChild || (groupPosition == 5 && !junkItem.isChild && junkItem.path != null)) {
                    String str = junkItem.path;
                    if (str != null) {
                        Toast.makeText(CleanerActivity.this, str, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Toggle the child rows that follow this entry.
                    int childrenCount = CleanerActivity.this.adapter.getChildrenCount(groupPosition);
                    // With rows A, a1, a2, B and a tap on A at position 0, the loop flips a1 and
                    // a2 and stops at B, the next non-child row, or at the end of the group.
                    while (true) {
                        childPosition++;
                        if (childPosition >= childrenCount) {
                            break;
                        }
                        JunkItem child = (JunkItem) CleanerActivity.this.adapter.getChild(groupPosition, childPosition);
                        if (!child.isChild) {
                            break;
                        }
                        child.visible ^= true;
                    }
                    CleanerActivity.this.adapter.notifyDataSetChanged();
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        // The adapter reads junkGroups live on every call, so bucket changes show after
        // notifyDataSetChanged.
        BaseExpandableListAdapter listAdapter = new BaseExpandableListAdapter() {
            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return CleanerActivity.this.junkGroups.get(groupPosition).items.get(childPosition);
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                // These ids carry no identity, because hasStableIds returns false.
                return 0;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
                View inflate;
                JunkItem item = CleanerActivity.this.junkGroups.get(groupPosition).items.get(childPosition);
                // Hidden rows are replaced by the item_null layout rather than removed, so child
                // positions keep matching the indexes into items.
                if (item.visible) {
                    // Child rows use the level-2 layout and top-level entries use the level-1
                    // layout.
                    if (item.isChild) {
                        inflate = LayoutInflater.from(CleanerActivity.this).inflate(R.layout.level2_item_list, null);
                    } else {
                        inflate = LayoutInflater.from(CleanerActivity.this).inflate(R.layout.level1_item_list, null);
                    }
                    TextView textView = (TextView) inflate.findViewById(R.id.junk_type);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.junk_size);
                    textView.setText(item.name);
                    textView2.setText(StatusBarHelper.formatSize(CleanerActivity.this, item.size));
                } else {
                    inflate = LayoutInflater.from(CleanerActivity.this).inflate(R.layout.item_null, null);
                }
                return inflate;
            }

            @Override
            public int getChildrenCount(int groupPosition) {
                // Null items, as left by onCleanupComplete, count as no rows.
                if (CleanerActivity.this.junkGroups.get(groupPosition).items != null) {
                    return CleanerActivity.this.junkGroups.get(groupPosition).items.size();
                }
                return 0;
            }

            @Override
            public Object getGroup(int groupPosition) {
                return CleanerActivity.this.junkGroups.get(groupPosition);
            }

            @Override
            public int getGroupCount() {
                return CleanerActivity.this.junkGroups.size();
            }

            @Override
            public long getGroupId(int groupPosition) {
                return 0;
            }

            @Override
            public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
                GroupViewHolder groupViewHolder;
                // Group rows reuse convertView and cache the two TextViews in a GroupViewHolder
                // tag, so findViewById is not repeated on each redraw.
                if (convertView == null) {
                    convertView = LayoutInflater.from(CleanerActivity.this).inflate(R.layout.group_list, null);
                    groupViewHolder = new GroupViewHolder();
                    groupViewHolder.nameText = (TextView) convertView.findViewById(R.id.package_name);
                    groupViewHolder.sizeText = (TextView) convertView.findViewById(R.id.package_size);


                    convertView.setTag(groupViewHolder);
                } else {
                    groupViewHolder = (GroupViewHolder) convertView.getTag();
                }
                CategoryBucket categoryBucket = CleanerActivity.this.junkGroups.get(groupPosition);
                groupViewHolder.nameText.setText(categoryBucket.name);
                groupViewHolder.sizeText.setText(StatusBarHelper.formatSize(CleanerActivity.this, categoryBucket.size));
                return convertView;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                return true;
            }
        };

        this.adapter = listAdapter;
        expandableListView.setAdapter(listAdapter);


        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CleanerActivity.this.finish();
            }
        });
    }

    /**
     * Holds a group row's two TextViews as that row's view tag.
     */
    public static class GroupViewHolder {
        public TextView nameText;
        public TextView sizeText;
    }
}
