/*
 * Each setter writes one field of the instance being built and returns this builder, so calls can
 * be chained. If a build has already happened, a setter first runs ensureMutable and clears
 * isBuilt, so later setters skip that step until the next build.
 */
package app.ads2;

/**
 * Builder for ClassDeclaration, starting from its default instance.
 */
public final class TaskOptions extends MessageBuilderBase<ClassDeclaration, TaskOptions> implements ResponseSource {
    public TaskOptions() {
        super(ClassDeclaration.DEFAULT_INSTANCE);
    }

    public final TaskOptions setAdvertisingId(String advertisingId) {
        // Every setter makes this check before its write; a new setter must also run ensureMutable
        // before touching any field.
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

    /**
     * The two int values and the recorded long are assigned straight onto the instance, while the
     * id and the opt-out go through ClassDeclaration's static setters.
     */
    public final TaskOptions setPrimaryValue(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        this.instance.primaryValue = value;
        return this;
    }

    public final TaskOptions setSecondaryValue(int value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        this.instance.secondaryValue = value;
        return this;
    }

    /** Stores the value a reflective call returned (ReflectionCall). */
    public final TaskOptions record(long value) {
        if (this.isBuilt) {
            ensureMutable();
            this.isBuilt = false;
        }
        this.instance.recordedValue = value;
        return this;
    }
}
