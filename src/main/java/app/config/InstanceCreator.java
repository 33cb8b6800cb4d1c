package app.config;

/** Makes objects of a class without running a constructor, through {@link UnsafeMemory}. */
public final class InstanceCreator {
    private InstanceCreator() {
    }

    /**
     * A new, uninitialized object of type.
     *
     * @throws IllegalStateException if the platform cannot make one
     */
    public static <T> T forType(Class<T> type) {
        if (UnsafeMemory.UNSAFE == null) {
            throw new IllegalStateException("No Unsafe to create " + type.getName());
        }
        try {
            return (T) UnsafeMemory.UNSAFE.allocateInstance(type);
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }
}
