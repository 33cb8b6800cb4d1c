package app.config;

import android.content.Context;

/**
 * Supplies the flag overrides for a context's flag store. Overrides come from a hermetic file that
 * only test builds of the platform provide; this app reads none, so the value is absent.
 */
public final class ContextSupplier implements Provider2<OptionalBase<HermeticFileOverrides>> {
    public final Context context;

    public ContextSupplier(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final OptionalBase<HermeticFileOverrides> getValue() {
        return (OptionalBase<HermeticFileOverrides>) (OptionalBase<?>) Absent.INSTANCE;
    }
}
