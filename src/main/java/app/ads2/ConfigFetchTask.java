/*
 * Fetches session info for the app's own package name and version code on the shared TaskContext's
 * executor and stores it as owner.declaration. Each run first sleeps for attempt seconds, then
 * queries and stores the result even when it is null. Unless the result passes every check below,
 * the task resubmits itself with attempt plus one, but only while the context is active.
 */
package app.ads2;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.concurrent.Future;

import app.config.TimestampRecord;

public final class ConfigFetchTask implements Runnable {

    public final TaskContext owner;
    public final int attempt;

    public ConfigFetchTask(TaskContext ctx, int n) {
        owner = ctx;
        attempt = n;
    }

    public void run() {
        TaskContext ctx = owner;
        int n = attempt;
        // Backoff is linear: attempt 0 runs at once and attempt 3 sleeps 3000 ms. An interrupt
        // only cuts the wait short, and the run goes on.
        if (n > 0) {
            try {
                Thread.sleep((long) (n * 1000));
            } catch (InterruptedException e) {
                // Ignore
            }
        }

        ClassDeclaration decl = null;
        // Any failure here, such as a missing package or a throwing helper, leaves decl null,
        // which falls through to a retry.
        try {
            PackageInfo packageInfo = ctx.context.getPackageManager().getPackageInfo(ctx.context.getPackageName(), 0);
            Context context = ctx.context;
            decl = AdsApi.AdHelper.getSessionInfo(context, ctx.context.getPackageName(),
                    Integer.toString(packageInfo.versionCode));
        } catch (Throwable g) {
            // Ignore
        }

        owner.declaration = decl;
        // Once attempt is 4 or more, the result is stored and no retry follows, so a chain started
        // at 0 runs at most five times.
        if (attempt >= 4) {
            return;
        }

        // Stopping early needs every check to pass: option bit 0x400000, a signature hash unequal
        // to the fixed constant, feature bit 0x1000, the extension's lowest bit, and a timestamp
        // other than -2. Failing any one of them leads to the retry.
        if (decl != null) {
            long bits = decl.classOptions;
            if ((bits & 0x400000) != 0L) {
                String sig = decl.signatureHash;
                String empty = "0000000000000000000000000000000000000000000000000000000000000000";
                boolean sigValid = !sig.equals(empty);
                if (sigValid) {
                    bits = decl.features;
                    if ((bits & 0x1000L) != 0L) {
                        TimestampRecord ext = decl.extension;
                        // A missing extension is read as the default instance, so the bit test and
                        // the timestamp check never dereference null.
                        if (ext == null) {
                            ext = TimestampRecord.DEFAULT_INSTANCE;
                        }
                        boolean extBit = (ext.bits & 0x00000001) != 0;
                        if (extBit) {
                            TimestampRecord ext2 = decl.extension;
                            if (ext2 == null) {
                                ext2 = TimestampRecord.DEFAULT_INSTANCE;
                            }
                            if (ext2.timestamp != -2L) {
                                return;
                            }
                        }
                    }
                }
            }
        }

        TaskContext owner2 = owner;
        int nextAttempt = attempt + 1;
        if (owner2.active) {
            Future future = owner2.executor.submit(new ConfigFetchTask(owner2, nextAttempt));
            if (nextAttempt == 0) {
                owner2.pendingTask = future;
            }
        }
    }
}
