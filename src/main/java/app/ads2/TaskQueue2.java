/*
 * Keeps at most ten ActivityContent entries in insertion order, all guarded by one lock. enqueue
 * drops the oldest entry when full, stamps a sequence number and may raise the entry's score.
 * removeDuplicate deletes the first other entry whose signature matches, and which signature it
 * compares depends on the content opt-out state.
 */
package app.ads2;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ads.display.AdSharedPreferenceManager;
import ads.signals.AdsComponents;
import adsapi.Preconditions;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class TaskQueue2 {

    public final Object lock = new Object();
    public final List<ActivityContent> queue = new LinkedList<>();
    public int sequence;

    public final boolean removeDuplicate(ActivityContent info) {
        synchronized (lock) {
            Iterator<ActivityContent> iterator = queue.iterator();
            while (iterator.hasNext()) {
                ActivityContent existingInfo = iterator.next();
                // compare by signature unless content URLs are opted out, then by vertical signature
                if (!((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).isContentUrlOptedOut()) {
                    if (info != existingInfo && existingInfo.signature.equals(info.signature)) {
                        iterator.remove();
                        return true;
                    }
                } else if (!((AdSharedPreferenceManager) AdsComponents.instance.networkClient.getInitState()).isContentVerticalOptedOut() && info != existingInfo && existingInfo.viewableSignatureForVertical.equals(info.viewableSignatureForVertical)) {
                    iterator.remove();
                    return true;
                }
            }
            return false;
        }
    }

    public final void enqueue(ActivityContent info) {
        synchronized (lock) {
            // Evicting index 0 before adding keeps the size at ten or fewer.
            if (queue.size() >= 10) {
                int size = queue.size();
                StringBuilder sb = new StringBuilder(41);
                sb.append("Queue is full, current size = ");
                sb.append(size);
                Preconditions.logMessage(sb.toString());
                queue.remove(0);
            }
            info.fetchId = sequence++;
            // The queue lock is taken before the entry's own lock. Example: fetchIdWeight 2,
            // fetchId 3, lengthWeight 1 and totalLength 5 give 11, while useFixedScore gives just
            // 2. The score is only ever raised.
            synchronized (info.lock) {
                int lengthScore = info.lengthWeight * info.totalLength;
                int fetchScore = info.fetchIdWeight * info.fetchId;
                int score = info.useFixedScore ? info.fetchIdWeight : fetchScore + lengthScore;
                if (score > info.score) {
                    info.score = score;
                }
            }
            queue.add(info);
        }
    }
}
