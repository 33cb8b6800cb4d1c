/*
 * Reports that no type is supported, and refuses to supply message info.
 */
package app.config;

public final class NoOpComponentProvider implements MessageInfoSource {
    @Override
    public final MessageInfo messageInfoFor(Class<?> type) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> type) {
        return false;
    }
}
