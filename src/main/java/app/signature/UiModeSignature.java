/*
 * Combines a package-version key with the night bits of the UI mode, so keys differ between
 * night-mode settings.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.keys.Key2;
import com.bumptech.glide.util.Util;

/**
 * ui模式签名
 */
public final class UiModeSignature implements Key2 {

    public final int uiMode;
    public final Key2 key;

    public static Key2 create(Context context) {
        Key2 signature = AppVersionSignatures.getSignature(context);
        // Masking keeps only the night bits, so other UI mode bits such as device type do not
        // change the key.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(uiMode, signature);
    }

    public UiModeSignature(int uiMode, Key2 key) {
        this.uiMode = uiMode;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return uiMode == other.uiMode && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(key, uiMode);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        key.updateDiskCacheKey(messageDigest);
        // The wrapped key is digested first, then uiMode as four big-endian bytes; night-yes 0x20
        // adds 00 00 00 20.
        messageDigest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }
}
