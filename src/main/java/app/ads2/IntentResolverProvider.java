/*
 * Resolves which activity would handle a VIEW intent. get submits a ResolveViewCallable on the
 * given executor and returns its future, and the static helper performs the lookup.
 */
package app.ads2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public final class IntentResolverProvider implements Producer2<ViewResolution> {
    public final ListenableExecutorService executorService;
    public final Context context;

    public IntentResolverProvider(ListenableExecutorService listenableExecutorService, Context context) {
        this.executorService = listenableExecutorService;
        this.context = context;
    }

    @Override
    public final ExecutingFuture<ViewResolution> get() {
        // Each call submits a new task; the resolution runs on the executor, not the caller's
        // thread.
        return this.executorService.submitListenable(new ResolveViewCallable(this));
    }

    public static ResolveInfo resolveViewActivity(PackageManager packageManager, String str) {
        // 65536 equals PackageManager.MATCH_DEFAULT_ONLY, so only activities accepting the DEFAULT
        // category match. The result is null when none does.
        return packageManager.resolveActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)), 65536);
    }
}
