/*
 * A shared Key2 that adds no bytes to a disk cache digest; INSTANCE is the single instance created
 * here.
 */
package app.signature;

import java.security.MessageDigest;

import app.keys.Key2;

/**
 * 空白签名
 */
public final class EmptySignature implements Key2 {

    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
