/*
 * Supplies the settings task set used at startup. It pulls the current settings from the provider
 * and pairs them with the shared default executor. That pairing is returned only when both the SDK
 * flag and the native flag are on, and the set is empty otherwise.
 */
package app.ads2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

import app.parse.FunctionArgs;

/**
 * Supplies a set holding the settings with the default executor, or an empty set when either
 * flag is off.
 */
public final class SettingsSupplier implements Supplier {
  public final Provider3<ThSettings> source;

  public SettingsSupplier(Provider3<ThSettings> source,
      Provider3<Executor> executor) {
    this.source = source;
  }

  @Override
  public final Object get() {
    // The settings are fetched on every call, even when the flags lead to an empty result.
    ThSettings settings = source.get();
    ListenableExecutorService executor = ThreadPools.DEFAULT;

    FunctionArgs.checkNotNull(executor);

    Set<TaskWithExecutor> r;
    // Both flags must be true for the set to hold one task. If either is false, the set is empty.
    if (FlagsHolder.instance.flags.get(Flags2.sdkEnabled)) {
      if (FlagsHolder.instance.flags.get(Flags2.nativeEnabled)) {
        r = Collections.singleton(new TaskWithExecutor(settings, executor));
      } else {
        r = Collections.emptySet();
      }
    } else {
      r = Collections.emptySet();
    }

    FunctionArgs.checkNotNull(r);
    return r;
  }
}
