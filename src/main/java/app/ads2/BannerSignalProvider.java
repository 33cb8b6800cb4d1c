/*
 * Producer that runs a NativeAdWindowChecker on the given executor and returns that task's future.
 * It passes itself to the checker, which can then read the container view, context and required
 * names stored here. Each get call submits a fresh task.
 */
package app.ads2;

import android.content.Context;
import android.view.ViewGroup;

import java.util.Set;

public final class BannerSignalProvider implements Producer2<HwAccelBundleSetter> {
    public final ViewGroup container;
    public final Context context;
    public final ListenableExecutorService executor;
    public final Set<String> requiredNames;

   @Override
   public final ExecutingFuture<HwAccelBundleSetter> get() {
      return this.executor.submitListenable(new NativeAdWindowChecker(this));
   }

   public BannerSignalProvider(ListenableExecutorService executor, ViewGroup container, Context context, Set<String> requiredNames) {
      this.executor = executor;
      this.requiredNames = requiredNames;
      this.container = container;
      this.context = context;
   }
}
