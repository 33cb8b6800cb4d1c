/*
 * Builds a fingerprint of a list of text lines. The lines are lowercased and split into words, and
 * a polynomial rolling hash is taken over each six-word window, or over the whole line if it is
 * shorter. Each window's hash and text go to a priority queue sized by windowSize. The path of
 * each queued entry is then hashed by byteWriter, and the bytes are joined into the returned
 * string.
 */
package app.ads2;

import app.parse.AppLogs;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.PriorityQueue;

public final class RollingHashIndexer {
    public final DigestBase byteWriter = new ByteHashWriter();
    public final int windowSize;

    public RollingHashIndexer(int i) {
        this.windowSize = i;
    }

    public final String computeHash(ArrayList<String> arrayList) {
        StringBuilder sb = new StringBuilder();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String str = arrayList.get(i);
            sb.append(str.toLowerCase(Locale.US));
            sb.append('\n');
        }
        // Joining with newlines and splitting again also breaks any input string that itself
        // contains newlines. split drops trailing empty strings, so input made only of empty
        // strings gives no lines and returns "".
        String[] split = sb.toString().split("\n");
        if (split.length == 0) {
            return "";
        }
        ByteStreamHolder byteStreamHolder = new ByteStreamHolder();
        PriorityQueue priorityQueue = new PriorityQueue(this.windowSize, new CacheEntryComparator());
        for (String str2 : split) {
            String[] splitWords = AppLogs.splitWords(str2, false);
            if (splitWords.length != 0) {
                int i2 = this.windowSize;
                int length = splitWords.length;
                // A line of one to five words is hashed once as a whole.
                if (length < 6) {
                    RollingHash.addToQueue(i2, RollingHash.hash(splitWords, 0, length), RollingHash.textOf(splitWords, 0, length), length, priorityQueue);
                } else {
                    long hash = RollingHash.hash(splitWords, 0, 6);
                    RollingHash.addToQueue(i2, hash, RollingHash.textOf(splitWords, 0, 6), 6, priorityQueue);
                    // Multiplier raised to the fifth power, which is the weight of the oldest word
                    // in a six-word window; the slide step uses it to remove that word.
                    long power = RollingHash.power(16785407L, 5);
                    // Visits window starts 1 to length minus 6; with the first window at 0 that
                    // gives length minus 5 windows. For example, 8 words give windows at 0, 1 and
                    // 2.
                    for (int i3 = 1; i3 < length - 5; i3++) {
                        long longValue = AppLogs.toValue(splitWords[i3 - 1]);
                        // Slide the six-word window: remove the word leaving it, then add the one entering it.
                        long l = (hash + 1073807359L - (longValue + 2147483647L) % 1073807359L * power % 1073807359L)
                                % 1073807359L * 16785407L % 1073807359L;
                        // Each word value is offset and reduced by the same modulus as in the
                        // slide step, so the hash stays in range.
                        hash = ((AppLogs.toValue(splitWords[i3 + 5]) + 2147483647L) % 1073807359L + l) % 1073807359L;
                        RollingHash.addToQueue(i2, hash, RollingHash.textOf(splitWords, i3, 6), length, priorityQueue);
                    }
                }
            }
        }
        Iterator it = priorityQueue.iterator();
        while (it.hasNext()) {
            try {
                byte[] bArr = this.byteWriter.hash(((CacheKey) it.next()).path);
                byteStreamHolder.stream.write(bArr);
            } catch (IOException e) {
                AppLogs.logError("Error while writing hash to byteStream", e);
                break;
            }
        }
        return byteStreamHolder.toString();
    }
}
