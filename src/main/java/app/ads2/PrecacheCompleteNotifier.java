/*
 * Runnable that reports a finished precache to its PrecacheTask as a string-keyed event map.
 */
package app.ads2;

import java.util.HashMap;

public final class PrecacheCompleteNotifier implements Runnable {
    public final PrecacheTask handler;
    public final String src;
    public final String cachedSrc;
    public final int totalBytes;

    public PrecacheCompleteNotifier(PrecacheTask precacheTask, String str, String str2, int i) {
        this.handler = precacheTask;
        this.src = str;
        this.cachedSrc = str2;
        this.totalBytes = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A new map is built on every run. totalBytes goes in as decimal text, so 2048 becomes
        // "2048".
        HashMap hashMap = new HashMap();
        hashMap.put("event", "precacheComplete");
        hashMap.put("src", this.src);
        hashMap.put("cachedSrc", this.cachedSrc);
        hashMap.put("totalBytes", Integer.toString(this.totalBytes));
        PrecacheTask.dispatchPrecacheEvent(this.handler, hashMap);
    }
}
