package app.config;

/** The {@link FlagProvider} of {@link LazyHolder}: the feature is built in. */
public final class FlagProviderImpl implements FlagProvider {
    @Override
    public final boolean isEnabled() {
        return true;
    }
}
