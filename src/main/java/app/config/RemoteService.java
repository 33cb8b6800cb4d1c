package app.config;

/**
 * The key of an extension in an {@link ExtensionRegistryLite}: the message type that it extends
 * and its field number.
 */
public final class RemoteService {
    public final Object containingType;
    public final int number;

    public RemoteService(Object containingType, int number) {
        this.containingType = containingType;
        this.number = number;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof RemoteService)) {
            return false;
        }
        RemoteService key = (RemoteService) other;
        return containingType == key.containingType && number == key.number;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(containingType) * 65535 + number;
    }
}
