/*
 * Collects a context, name and request through public fields, then builds a ProviderGraph that
 * also takes the parent component's core.
 */
package app.ads2;

import android.content.Context;
import app.parse.FunctionArgs;

/**
 * Builder for {@link ProviderGraph}.
 */
public final class ConfigBuilder4 {
  public final ParentComponent factory;
  public Context context;
  public String name;
  public AdLayoutParams request;

  public ConfigBuilder4(ParentComponent factory) {
    this.factory = factory;
  }

  public final ProviderGraph build() {
    // Each field is checked before construction, so build must come after all three are set, and
    // the check order decides which missing field is caught first.
    FunctionArgs.checkBuilderRequirement(context, Context.class);
    FunctionArgs.checkBuilderRequirement(name, String.class);
    FunctionArgs.checkBuilderRequirement(request, AdLayoutParams.class);
    return new ProviderGraph(factory.core, context, name, request);
  }
}
