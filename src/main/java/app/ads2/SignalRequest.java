/*
 * Holds the inputs for one signals request and builds the futures that produce the signals bundle
 * and the request parcel. buildSignalsBundle passes a fresh empty Bundle to the combiner and
 * tracks the result under the SIGNALS event. requestSignals then groups that bundle future with a
 * signals string future under REQUEST_PARCEL and schedules SerializedCallable5 to build the
 * ParcelableAdInfo.
 */
package app.ads2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.parse.FunctionArgs;

import java.util.List;

public final class SignalRequest {
  public final SignalCache2 signalCache;
  public final AdConfig2 adConfig;
  public final ApplicationInfo applicationInfo;
  public final String packageName;
  public final List<String> assetNames;
  public final PackageInfo packageInfo;
  public final Supplier2<ExecutingFuture<String>> signalsFuture;
  public final String signalsToken;
  public final FutureCombiner2<Bundle> bundleCreator;

  public SignalRequest(SignalCache2 signalCache,
      AdConfig2 adConfig,
      ApplicationInfo applicationInfo,
      String packageName,
      List<String> assetNames,
      PackageInfo packageInfo,
      Supplier2<ExecutingFuture<String>> signalsFuture,
      String signalsToken,
      FutureCombiner2<Bundle> bundleCreator) {
    this.signalCache = signalCache;
    this.adConfig = adConfig;
    this.applicationInfo = applicationInfo;
    this.packageName = packageName;
    this.assetNames = assetNames;
    this.packageInfo = packageInfo;
    this.signalsFuture = signalsFuture;
    this.signalsToken = signalsToken;
    this.bundleCreator = bundleCreator;
  }

  public final ExecutingFuture<Bundle> buildSignalsBundle() {
    SignalCache2 cache = this.signalCache;
    RenderEvent type = RenderEvent.SIGNALS;
    // A new empty Bundle is created on every call, so bundles from separate calls never share
    // contents.
    return cache.transform(type, this.bundleCreator.combine(new Bundle())).build();
  }

  public final ExecutingFuture<ParcelableAdInfo> requestSignals() {
    // Each call builds a new bundle future and calls signalsFuture.get() again, so repeated calls
    // repeat all the work.
    ExecutingFuture<Bundle> bundleFuture = this.buildSignalsBundle();
    // The same bundle future is given both to the group and to SerializedCallable5, so the
    // callable can read the bundle the group waited on.
    return this.signalCache.group(RenderEvent.REQUEST_PARCEL, bundleFuture, this.signalsFuture.get()).schedule(new SerializedCallable5(this, bundleFuture)).build();
  }
}
