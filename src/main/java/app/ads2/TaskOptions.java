package app.ads2;

/**
 * Builder for ClassDeclaration, starting from its default instance.
 */
public final class TaskOptions extends MessageBuilderBase<ClassDeclaration, TaskOptions> implements ResponseSource {
    public TaskOptions() {
        super(ClassDeclaration.DEFAULT_INSTANCE);
    }
}
