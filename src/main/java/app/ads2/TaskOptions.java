package app.ads2;

/**
 * Builder for ClassDeclaration, starting from its default instance.
 */
public final class TaskOptions extends MessageBuilderBase<ClassDeclaration, TaskOptions> implements ResponseSource {
    public TaskOptions() {
        super(ClassDeclaration.DEFAULT_INSTANCE);
    }

    public final TaskOptions setAdvertisingId(String advertisingId) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        ClassDeclaration.setDeviceId(this.instance, advertisingId);
        return this;
    }

    public final TaskOptions setLimitAdTracking(boolean limitAdTracking) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        ClassDeclaration.setOptOut(this.instance, limitAdTracking);
        return this;
    }
}
