/*
 * Carries out one junk-cleaning pass for CleanerActivity in a fixed order: it kills background
 * processes for the package names in junk group 0, posts progress messages to the activity's
 * handler, deletes the files listed in groups 2, 4 and 3, then posts a closing message. Six
 * seconds later, on the UI thread, it shows the interstitial ad held by AdHelper or goes on
 * without one; each of the three endings enables the start button, relabels it "Close" and cancels
 * the scan animation. All shared state lives on the activity and AdHelper.
 */
package app.callbacks;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tech.filemanager.Activitys.CleanerActivity;
import com.tech.filemanager.MyApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import ads.AdHelper;
import app.ads.AdCallback;
import app.ads.AdError;
import interstitial.InterstitialAd;
import junk.CategoryBucket;
import junk.JunkItem;

public class CleanerKillProcessesRunnable implements Runnable {
    /**
     * Source of the shared pieces used below: junkGroups, handler, startButton and scanAnimation.
     */
    public final CleanerActivity activity;

    public CleanerKillProcessesRunnable(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Step 1: Kill background processes
        CategoryBucket bucket = activity.junkGroups.get(0);
        // Only the packageName entries of group 0 are used here; a null or empty name is skipped.
        try {
            // The inner catch keeps one failing package from stopping the rest; the outer one
            // covers a bucket whose item list cannot be iterated.
            Iterator it = bucket.items.iterator();
            while (it.hasNext()) {
                try {
                    String packageName = ((JunkItem) it.next()).packageName;
                    if (packageName != null && !packageName.isEmpty()) {
                        ActivityManager am = (ActivityManager) MyApplication.instance
                                .getSystemService(Context.ACTIVITY_SERVICE);
                        // Needs the KILL_BACKGROUND_PROCESSES permission; a SecurityException is
                        // caught by the per-item catch.
                        am.killBackgroundProcesses(packageName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Step 2: Notify the handler
        try {
            // 0x1101 always goes out first; this handler receives the messages in the order they
            // are sent here.
            activity.handler.obtainMessage(0x1101).sendToTarget();
            Handler handler = activity.handler;
            // 0x1100 with "hanged" set to true is sent only when the external cache directory
            // exists; getExternalCacheDir returns null when shared storage is not mounted.
            if (MyApplication.instance.getExternalCacheDir() != null) {
                Message msg = handler.obtainMessage(0x1100);
                Bundle args = new Bundle();
                args.putBoolean("hanged", true);
                msg.setData(args);
                msg.sendToTarget();
            }

            // Step 3: Delete junk files
            ArrayList tempJunk = new ArrayList();
            // Groups 2, 4 and 3 are merged into one list, so a path listed in two groups is tried
            // twice and the second try finds it gone.
            tempJunk.addAll(((CategoryBucket) activity.junkGroups.get(2)).items);
            tempJunk.addAll(((CategoryBucket) activity.junkGroups.get(4)).items);
            tempJunk.addAll(((CategoryBucket) activity.junkGroups.get(3)).items);
            Handler handler2 = activity.handler;
            Iterator it = tempJunk.iterator();
            while (it.hasNext()) {
                // A null path makes the File constructor throw, which jumps to the outer catch and
                // skips the remaining deletions, the 0x1102 message and the ad step.
                File junkFile = new File(((JunkItem) it.next()).path);
                if (junkFile.exists()) {
                    // The result of delete is not checked, so a file that cannot be removed, or a
                    // non-empty directory, is passed over without notice.
                    junkFile.delete();
                }
            }
            // Sent only after the loop has tried every collected path.
            handler2.obtainMessage(0x1102).sendToTarget();

            // Posted to the UI thread because the no-argument Handler below binds to the calling
            // thread's Looper, and the button and animation are views.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Waits 6000 ms before showing the ad or finishing.
                    new Handler()
                            .postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Local Activity copy of the field, used to show and
                                            // to reload the ad.
                                            Activity activity = CleanerKillProcessesRunnable.this.activity;
                                            InterstitialAd interstitialAd = AdHelper.interstitialAd;
                                            // With an ad ready, the UI reset waits for its
                                            // callback; with none, it happens at once.
                                            if (interstitialAd != null) {
                                                interstitialAd.setCallback(
                                                        new AdCallback() {
                                                            @Override
                                                            public void onSuccess() {
                                                                Log.d("TAG", "The ad was dismissed.");
                                                                // Only the dismissed path reloads here; the failure
                                                                // path asks for no new ad.
                                                                AdHelper.reloadInterstitialAd(activity);
                                                                try {
                                                                    CleanerKillProcessesRunnable.this.activity.startButton.setEnabled(true);
                                                                    CleanerKillProcessesRunnable.this.activity.startButton.setText("Close");
                                                                    CleanerKillProcessesRunnable.this.activity.scanAnimation.cancelAnimation();
                                                                } catch (Exception e2) {
                                                                    e2.printStackTrace();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(AdError adError) {
                                                                Log.d("TAG", "The ad failed to show.");
                                                                try {
                                                                    CleanerKillProcessesRunnable.this.activity.startButton.setEnabled(true);
                                                                    CleanerKillProcessesRunnable.this.activity.startButton.setText("Close");
                                                                    CleanerKillProcessesRunnable.this.activity.scanAnimation.cancelAnimation();
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            }
                                                        });
                                                // The callback is set before show, so both outcomes
                                                // reach it.
                                                interstitialAd.show(activity);
                                            } else {
                                                // No ad loaded: request one for next time and finish
                                                // right away.
                                                AdHelper.reloadInterstitialAd(activity);
                                                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                                                try {
                                                    CleanerKillProcessesRunnable.this.activity.startButton.setEnabled(true);
                                                    CleanerKillProcessesRunnable.this.activity.startButton.setText("Close");
                                                    CleanerKillProcessesRunnable.this.activity.scanAnimation.cancelAnimation();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    },
                                    6000L);
                }
            });
        } catch (Exception e) {
            // Any failure from step 2 onward ends the pass here, without the UI reset.
            e.printStackTrace();
        }
    }
}
