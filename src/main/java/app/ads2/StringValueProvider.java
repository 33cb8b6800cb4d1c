package app.ads2;

import app.parse.FunctionArgs;

/**
 * A {@link Supplier} that returns the URL from the config of the provided {@link ThreadRunnable},
 * checked with {@link FunctionArgs#checkNotNull}.
 */
public final class StringValueProvider implements Supplier<String> {
    public final Provider3<ThreadRunnable> threadRunnableProvider;

    public StringValueProvider(StringModule stringModule, Provider3<ThreadRunnable> threadRunnableProvider) {
        this.threadRunnableProvider = threadRunnableProvider;
    }

    @Override
    public final String get() {
        String url = this.threadRunnableProvider.get().config.url;

        FunctionArgs.checkNotNull(url);
        return url;
    }
}
