package app.config;

public final class NoOpComponentProvider implements ComponentProvider {
    @Override
    public final MessageInfo create(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean supports(Class<?> type) {
        return false;
    }
}
