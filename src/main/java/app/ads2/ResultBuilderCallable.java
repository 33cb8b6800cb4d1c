/*
 * Builds a FormSignals when called, from the provider's config settings, signals and store data as
 * they stand at that moment, not at construction.
 */
package app.ads2;

import java.util.concurrent.Callable;

public final class ResultBuilderCallable implements Callable {
    public final FormTaskProvider provider;

    public ResultBuilderCallable(FormTaskProvider formTaskProvider) {
        this.provider = formTaskProvider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FormTaskProvider formTaskProvider = this.provider;
        return new FormSignals(formTaskProvider.config.settings, formTaskProvider.signals, formTaskProvider.store.data);
    }
}
