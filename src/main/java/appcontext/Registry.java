package appcontext;

/** Where the process's context holder is kept; the Application sets it as it starts. */
public final class Registry {
    public static ContextHolder contextHolder;

    private Registry() {}
}
