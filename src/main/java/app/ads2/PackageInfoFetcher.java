/*
 * Produces an AdIdWriter asynchronously. It starts from an immediate future of the package name
 * and applies the AdIdWriter constructor on the executor. Any Throwable from that chain is handled
 * by an ErrorMapper on the same executor.
 */
package app.ads2;

import android.content.pm.PackageInfo;

import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

public final class PackageInfoFetcher implements Producer2<AdIdWriter> {
  public final Executor executor;
  public final String packageName;

  public PackageInfoFetcher(Hook pm, Executor executor, String packageName, PackageInfo packageInfo) {
    this.executor = executor;
    this.packageName = packageName;
  }

  @Override
  public final ExecutingFuture<AdIdWriter> get() {
    return FunctionArgs.catching(
        FunctionArgs.chain(FunctionArgs.immediateFuture(packageName), AdIdWriter::new, executor),
        Throwable.class,
        new ErrorMapper(this),
        executor);
  }
}
