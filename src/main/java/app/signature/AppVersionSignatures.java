/*
 * Builds and caches one Key2 per package name from the installed version code. After a key is
 * stored, later calls for the same package on any thread get that same key object.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.keys.Key2;

/**
 * 应用版本签名
 */
public final class AppVersionSignatures {

    /**
     * Nothing in this class removes entries.
     */
    public static final ConcurrentMap<String, Key2> PACKAGE_NAME_TO_KEY = new ConcurrentHashMap<>();

    public static Key2 getSignature(Context context) {
        String packageName = context.getPackageName();
        Key2 result = PACKAGE_NAME_TO_KEY.get(packageName);
        // On a miss the key is built without locking. Racing threads may each build one, but
        // putIfAbsent keeps the first and the others return it.
        if (result == null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", new StringBuilder("Cannot resolve info for").append(context.getPackageName()).toString(), e);
            }
            // Version code 42 gives ObjectKey("42"). If the lookup failed, a random UUID is used,
            // so the key matches no earlier one.
            String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            result = new ObjectKey(versionCode);
            // 若其他线程已先存入签名，则使用已有的签名
            Key2 existing = PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, result);
            if (existing != null) {
                result = existing;
            }
        }
        return result;
    }
}
