/*
 * Computes a SHA1 digest of an installed package's signing certificate through the package
 * manager. It returns null when the package does not have exactly one signature or no digest can
 * be obtained.
 */
package app.parse;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import app.wrapper.PackageManagerProvider;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatures {
    @Deprecated
    @RecentlyNullable
    public static byte[] getPackageSignatureDigest(@RecentlyNonNull Context context, @RecentlyNonNull String str) throws PackageManager.NameNotFoundException {
        Signature[] signatureArr;
        // 64 = PackageManager.GET_SIGNATURES
        PackageInfo packageInfo = PackageManagerProvider.get(context).context.getPackageManager().getPackageInfo(str, 64);
        // Packages with zero signatures or with several signatures yield null, so a returned
        // digest always identifies exactly one certificate.
        if ((signatureArr = packageInfo.signatures) == null || signatureArr.length != 1) {
            return null;
        }
        MessageDigest messageDigest = getMessageDigest("SHA1");
        if (messageDigest != null) {
            // Hashes the encoded bytes of the single signature.
            return messageDigest.digest(packageInfo.signatures[0].toByteArray());
        }
        return null;
    }

    @RecentlyNullable
    public static MessageDigest getMessageDigest(@RecentlyNonNull String str) {
        // Tries the lookup twice. If the algorithm is missing or the instance is null on both
        // attempts, the method returns null instead of throwing.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(str);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }
}
