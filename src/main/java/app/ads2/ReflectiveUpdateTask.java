/*
 * Invokes the reflected static method with the app context and the force-update flag, then records
 * its long result as lastUpdate on the shared ClassDeclaration builder.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveUpdateTask extends BaseTask {

    public final boolean forceUpdate;

    public ReflectiveUpdateTask(TaskContext ctx, TaskOptions options, int maxFailures) {
        super(ctx, "XjijUwmXm7DyFf8ohwUhl/9yUgRUqxHQnI45c1t0y/YKbCSD+OaDQ73UKMg990Kz",
                "6/jwpsIwP7bZ+3d0h4XGdi00o4+iCHVraAq2DY8Q/Kk=", options, maxFailures, 61);
        // The flag is captured at construction, so later changes to the context do not affect this
        // task.
        forceUpdate = ctx.forceUpdateEnabled;
    }

    @Override
    public void execute() throws IllegalAccessException, InvocationTargetException {
        long currentTime = (long) method.invoke(null, taskContext.context, forceUpdate);
        // A built builder is made mutable again before the write. Setting presence bit 0x800000
        // and lastUpdate happens under the builder's monitor.
        synchronized (this.builder) {
            TaskOptions builder = this.builder;
            if (builder.isBuilt) {
                builder.ensureMutable();
                builder.isBuilt = false;
            }
            ClassDeclaration decl = (ClassDeclaration) builder.instance;
            decl.presenceBits |= 0x800000L;
            decl.lastUpdate = currentTime;
        }
    }
}
