/*
 * Task that runs a reflected static method on the task context's target and copies the returned
 * int triple into the TaskOptions builder.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveTask extends BaseTask {
    public ReflectiveTask(TaskContext taskContext, TaskOptions taskOptions, int i) {
        super(taskContext, "", "", taskOptions, i, 5);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        TaskOptions builder = this.builder;
        // Both values start at -1, so they keep -1 if the invocation throws.
        builder.setPrimaryValue(-1);
        builder.setSecondaryValue(-1);
        // The receiver is null, so the method must be static; it must return an int array with at
        // least three elements.
        int[] iArr = (int[]) method.invoke(null, this.taskContext.target);
        synchronized (this.builder) {
            this.builder.setPrimaryValue(iArr[0]);
            this.builder.setSecondaryValue(iArr[1]);
            // Integer.MIN_VALUE marks a missing third value
            int i = iArr[2];
            if (i != Integer.MIN_VALUE) {
                TaskOptions messageBuilder = this.builder;
                long value = i;
                // A builder that has already been built is made mutable before its instance is
                // changed in place. The bit 0x200000 records that tertiaryValue is set; for
                // example, {3, 4, 7} stores 7 as a long.
                if (messageBuilder.isBuilt) {
                    messageBuilder.ensureMutable();
                    messageBuilder.isBuilt = false;
                }
                ClassDeclaration declaration = (ClassDeclaration) messageBuilder.instance;
                declaration.bitField0 |= 0x200000;
                declaration.tertiaryValue = value;
            }
        }
    }
}
