/*
 * Checks the cache keys used as signatures. ObjectKey compares and hashes by its object and
 * digests the object's string form as UTF-8. EmptySignature equals only its shared INSTANCE and
 * adds nothing to a digest. AppVersionSignatures caches one version-code key per context.
 * UiModeSignature combines a key with the night-mode bits. Each digest is compared with a SHA-256
 * built by hand from the expected bytes.
 */
package app.signature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Configuration;

import app.keys.Key2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SignaturesTest {
    /**
     * Feeds the key's cache-key bytes into a fresh SHA-256 and returns the hash, so keys can be
     * compared by what they write.
     */
    private static byte[] digest(Key2 key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /**
     * Builds the expected hash from the given byte arrays in order; with no arguments it is the
     * hash of empty input.
     */
    private static byte[] digestOf(byte[]... parts) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        for (byte[] part : parts) {
            digest.update(part);
        }
        return digest.digest();
    }

    @Test
    public void objectKeysEqualAndHashAlikeExactlyWhenTheirObjectsDo() throws Exception {
        // new String gives a distinct instance, so equality must come from the object's equals,
        // not its identity.
        assertEquals(new ObjectKey("v1"), new ObjectKey(new String("v1")));
        assertEquals(new ObjectKey("v1").hashCode(), new ObjectKey("v1").hashCode());
        assertNotEquals(new ObjectKey("v1"), new ObjectKey("v2"));
        // A key never equals the bare object it wraps.
        assertNotEquals(new ObjectKey("v1"), "v1");
        // The Integer 42 is written as the UTF-8 bytes of "42".
        assertArrayEquals(digestOf("42".getBytes(StandardCharsets.UTF_8)), digest(new ObjectKey(42)));
    }

    @Test(expected = NullPointerException.class)
    public void objectKeyRefusesNull() {
        new ObjectKey(null);
    }

    @Test
    public void emptySignatureIsEqualOnlyToItselfAndDigestsNothing() throws Exception {
        assertEquals(EmptySignature.INSTANCE, EmptySignature.INSTANCE);
        // A second instance is not equal to INSTANCE, so EmptySignature compares by identity.
        assertNotEquals(EmptySignature.INSTANCE, new EmptySignature());
        assertArrayEquals(digestOf(), digest(EmptySignature.INSTANCE));
    }

    @Test
    public void appVersionSignatureIsOneKeyPerPackageFromTheVersionCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Key2 key = AppVersionSignatures.getSignature(context);
        // A second call for the same context returns the very same key object.
        assertSame(key, AppVersionSignatures.getSignature(context));
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        // The key is an ObjectKey holding the version code as a string.
        assertEquals(new ObjectKey(String.valueOf(versionCode)), key);
    }

    @Test
    public void uiModeSignaturesEqualExactlyWhenKeyAndNightModeDo() throws Exception {
        Key2 key = new ObjectKey("7");
        UiModeSignature night = new UiModeSignature(Configuration.UI_MODE_NIGHT_YES, key);
        assertEquals(night, new UiModeSignature(Configuration.UI_MODE_NIGHT_YES, new ObjectKey("7")));
        assertEquals(night.hashCode(), new UiModeSignature(Configuration.UI_MODE_NIGHT_YES, new ObjectKey("7")).hashCode());
        assertNotEquals(night, new UiModeSignature(Configuration.UI_MODE_NIGHT_NO, key));
        assertNotEquals(night, new UiModeSignature(Configuration.UI_MODE_NIGHT_YES, new ObjectKey("8")));
        // The digest is the key's bytes followed by the night-mode value as four big-endian bytes;
        // UI_MODE_NIGHT_YES is 0x20, giving 0, 0, 0, 0x20.
        assertArrayEquals(digestOf("7".getBytes(StandardCharsets.UTF_8), new byte[] {0, 0, 0, 0x20}), digest(night));
    }

    @Test
    @Config(qualifiers = "night")
    public void uiModeSignatureKeepsOnlyTheNightBits() {
        Context context = RuntimeEnvironment.getApplication();
        Key2 key = UiModeSignature.create(context);
        // Under the night qualifier, create keeps only the night-mode part of the configuration's
        // uiMode and pairs it with the app-version key.
        assertEquals(new UiModeSignature(Configuration.UI_MODE_NIGHT_YES, AppVersionSignatures.getSignature(context)), key);
    }
}
