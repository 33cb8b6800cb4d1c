package app.ads2;

// The OM SDK's shared state (SharedHolder2.INSTANCE): sessions may be made only once it is activated.
public final class SharedHolderImpl {
    public boolean activated;
}
