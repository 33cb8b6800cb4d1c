/*
 * Checks the Options container. get falls back to an Option's default only when its key is absent.
 * Equality and hash follow the stored map. updateDiskCacheKey feeds each option's key bytes and
 * value into a MessageDigest through the option's updater. The tests write to the values map
 * directly.
 */
package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class OptionsTest {
    private static final Option.CacheKeyUpdater<Integer> INT_UPDATER =
            (keyBytes, value, digest) -> {
                digest.update(keyBytes);
                digest.update(ByteBuffer.allocate(4).putInt(value).array());
            };

    private final Option<Integer> quality = new Option<>("quality", 90, INT_UPDATER);

    @Test
    public void getGivesStoredValueElseDefaultAndKeepsStoredNull() {
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));
        options.values.put(quality, 50);
        assertEquals(Integer.valueOf(50), options.get(quality));
        // A stored null is returned as null, not replaced by the default 90, so the presence of
        // the key decides, not a non-null value.
        options.values.put(quality, null);
        assertNull(options.get(quality));
    }

    @Test
    public void equalAndSameHashExactlyWhenValuesAreEqual() {
        Options a = new Options();
        Options b = new Options();
        a.values.put(quality, 50);
        // putAll copies a's entries into b, giving equal maps and therefore equal Options and hash
        // codes.
        b.putAll(a);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // Whether this second "quality" option replaces the first entry's value with 60 or adds an
        // entry of its own, b's map no longer equals a's.
        b.values.put(new Option<>("quality", 0, INT_UPDATER), 60);
        assertNotEquals(a, b);
    }

    @Test
    public void digestsEachOptionsKeyAndValue() throws Exception {
        Options options = new Options();
        options.values.put(quality, 50);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);

        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("quality".getBytes(StandardCharsets.UTF_8));
        expected.update(new byte[] {0, 0, 0, 50});
        assertArrayEquals(expected.digest(), digest.digest());
        // keyBytes holds the UTF-8 bytes of the key name, the same bytes the updater digests
        // first.
        assertArrayEquals("quality".getBytes(StandardCharsets.UTF_8), quality.keyBytes);
    }
}
