package app.ads2;

/** Supplies the package-name signal's module (TaskFactory4's first provider): a new ServiceHelper on each get. */
public final class NameTaskSource implements Supplier<ServiceHelper> {
    public static final NameTaskSource instance = new NameTaskSource();

    @Override
    public final ServiceHelper get() {
        return new ServiceHelper();
    }
}
