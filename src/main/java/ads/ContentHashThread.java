package ads;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.signals.AdsComponents;
import app.ads2.ActivityContent;
import app.ads2.ContentFlags;
import app.ads2.TaskQueue2;

/**
 * Every gads:sleep_sec seconds, fingerprints the text shown by the foreground activity and queues
 * it as the content signal. Started once (started, under lock) by AdSharedPreferenceManager.
 */
public final class ContentHashThread extends Thread {
    public final Object lock = new Object();
    public boolean started;
    public final TaskQueue2 queue = new TaskQueue2();

    @Override
    public void run() {
        while (true) {
            try {
                Activity activity = AdsComponents.instance.logger.getCurrentActivity();
                if (activity != null && activity.getWindow() != null) {
                    ActivityContent content = new ActivityContent(
                            ContentFlags.contentLengthWeight.get().intValue(),
                            ContentFlags.contentAgeWeight.get().intValue(),
                            ContentFlags.minContentLength.get().intValue(),
                            ContentFlags.fingerprintNumber.get().intValue(),
                            ContentFlags.fingerprintNumber.get().intValue(), 6, 100, false);
                    // Views are read on the main thread, the only one that may touch them.
                    activity.runOnUiThread(() -> {
                        collect(activity.getWindow().getDecorView(), content);
                        content.updateScore();
                        queue.enqueue(content);
                    });
                }
                Thread.sleep(ContentFlags.sleepSec.get().longValue() * 1000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Adds the text of every TextView under view, marking the ones on screen as viewable. */
    private static void collect(View view, ActivityContent content) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            Rect rect = new Rect();
            boolean viewable = view.getGlobalVisibleRect(rect);
            content.addContent(text == null ? null : text.toString(), viewable, rect.left, rect.top, rect.width(), rect.height());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), content);
            }
        }
    }
}
