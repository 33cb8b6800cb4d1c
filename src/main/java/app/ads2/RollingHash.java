package app.ads2;

import java.util.PriorityQueue;

/**
 * The word-window hash of RollingHashIndexer: a polynomial in 16785407 modulo 1073807359 over the
 * words' values, so a window can slide by one word in constant time.
 */
public final class RollingHash {
    public static final long MODULUS = 1073807359L;
    public static final long BASE = 16785407L;

    private RollingHash() {
    }

    /** A word's term in the hash: its 32-bit value made non-negative and reduced. */
    public static long termOf(String word) {
        return (app.parse.AppLogs.toValue(word) + 2147483647L) % MODULUS;
    }

    /** The hash of length words from start, the first word weighted highest. */
    public static long hash(String[] words, int start, int length) {
        long hash = 0;
        for (int i = start; i < start + length; i++) {
            hash = (hash * BASE % MODULUS + termOf(words[i])) % MODULUS;
        }
        return hash;
    }

    /** base to the power exponent, modulo MODULUS. */
    public static long power(long base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % MODULUS;
        }
        return result;
    }

    /** The length words from start, joined by single spaces. */
    public static String textOf(String[] words, int start, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = start; i < start + length; i++) {
            if (i > start) {
                sb.append(' ');
            }
            sb.append(words[i]);
        }
        return sb.toString();
    }

    /**
     * Keeps in queue the capacity greatest windows (by word count, then hash; the queue's head is
     * the least): a window already held is not added twice.
     */
    public static void addToQueue(int capacity, long hash, String text, int length, PriorityQueue<CacheKey> queue) {
        CacheKey key = new CacheKey(hash, text, length);
        if (queue.contains(key)) {
            return;
        }
        if (queue.size() < capacity) {
            queue.add(key);
        } else if (capacity > 0 && queue.comparator().compare(key, queue.peek()) > 0) {
            queue.poll();
            queue.add(key);
        }
    }
}
