package appcontext;

/** The process's context, as the application holder gives it. */
public final class ContextHolder {
    public final ApplicationHolder holder;

    public ContextHolder(ApplicationHolder holder) {
        this.holder = holder;
    }
}
