/*
 * Maps any failure to an immediate future holding an AdIdWriter for the fetcher's package name.
 */
package app.ads2;

import app.parse.FunctionArgs;

public final class ErrorMapper implements FutureFunction {
  public final PackageInfoFetcher fetcher;

  public ErrorMapper(PackageInfoFetcher fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final ExecutingFuture apply(Object obj) {
    PackageInfoFetcher fetcher = this.fetcher;
    // The throwable is only cast, never inspected, so every failure leads to the same result. A
    // non-Throwable argument throws ClassCastException.
    Throwable throwable = (Throwable) obj;
    AdIdWriter writer = new AdIdWriter(fetcher.packageName);
    return FunctionArgs.immediateFuture(writer);
  }
}
