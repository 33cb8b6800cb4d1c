package app.config;

/** The {@link Initializable} of {@link LazyMessageSupplier}: ready once made. */
public final class InitializableFactory implements Initializable {
    @Override
    public final boolean isInitialized() {
        return true;
    }
}
