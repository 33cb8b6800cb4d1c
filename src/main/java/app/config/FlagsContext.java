/*
 * Value holder pairing an Android Context with an optional provider of hermetic file overrides,
 * where the provider may be null. equals, hashCode and toString all derive from those two fields,
 * so two holders with equal fields compare and hash the same. Neither field is ever reassigned
 * after construction.
 */
package app.config;

import android.content.Context;


import javax.annotation.Nullable;

/**
 * Value holder for the flags context.
 */
public final class FlagsContext extends AbstractFlagsContext {
  public final Context context;

  public final Provider2<OptionalBase<HermeticFileOverrides>> hermeticFileOverrides;

  public FlagsContext(Context context, @Nullable Provider2<OptionalBase<HermeticFileOverrides>> hermeticFileOverrides) {
    this.context = context;
    this.hermeticFileOverrides = hermeticFileOverrides;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractFlagsContext) {
      AbstractFlagsContext that = (AbstractFlagsContext) o;
      if (context.equals(((FlagsContext) that).context)) {
        Provider2<OptionalBase<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
        // Null-safe comparison: two null providers count as equal, and a null provider never
        // equals a non-null one.
        if (overrides == null
            ? ((FlagsContext) that).hermeticFileOverrides == null
            : overrides.equals(((FlagsContext) that).hermeticFileOverrides)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the context hash with a constant and a multiplier, then XORs in the provider's hash. A
    // null provider contributes 0, matching equals treating null as a value.
    int hash = (context.hashCode() ^ 0xf4243) * 1000003;
    Provider2<OptionalBase<HermeticFileOverrides>> overrides = this.hermeticFileOverrides;
    return hash ^ (overrides == null ? 0 : overrides.hashCode());
  }

  @Override
  public final String toString() {
    String contextText = String.valueOf(context);
    String overridesText = String.valueOf(hermeticFileOverrides);
    int contextLength = contextText.length();
    int overridesLength = overridesText.length();
    // 46 is the length of the fixed text: 21 for the opening label, 24 for the middle label and 1
    // for the closing brace. The buffer therefore needs no resizing.
    StringBuilder builder = new StringBuilder(contextLength + 46 + overridesLength);
    builder.append("FlagsContext{context=").append(contextText).append(", hermeticFileOverrides=").append(overridesText);
    return builder.append("}").toString();
  }
}
