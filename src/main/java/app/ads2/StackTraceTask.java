/*
 * Converts a stack trace into a string through the reflective method that BaseTask sets up, then
 * parses that string into flags. It records a trace value and an outcome on the shared message
 * builder.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class StackTraceTask extends BaseTask {
    public final StackTraceElement[] stackTrace;

    public StackTraceTask(TaskContext context, TaskOptions options, int taskId, StackTraceElement[] stackTrace) {
        super(context, "", "", options, taskId, 45);

        this.stackTrace = stackTrace;
    }

    @Override
    public void execute() throws IllegalAccessException, InvocationTargetException {
        // A null trace ends the task at once and leaves the builder untouched.
        StackTraceElement[] stackTrace = this.stackTrace;
        if (stackTrace == null) {
            return;
        }
        // The array is wrapped in Object[] so it reaches the static method as one argument rather
        // than being spread as varargs.
        String result = (String) this.method.invoke(null, new Object[]{stackTrace});
        FlagsMapHolder flags = new FlagsMapHolder(result);
        // Holding the builder's lock keeps the copy check and both field writes together against
        // other code that locks the same builder.
        synchronized (this.builder) {
            MessageBuilderBase builder = this.builder;
            long ttl = flags.longValue;
            // copy before mutating a built message
            if (builder.isBuilt) {
                builder.ensureMutable();
                builder.isBuilt = false;
            }
            ClassDeclaration message = (ClassDeclaration) builder.instance;
            // Bit 0x40 is set together with traceValue.
            message.bitField0 |= 0x40;
            message.traceValue = ttl;
            // When firstFlag is set, a true secondFlag maps to ENUM_FALSE and a false one to
            // ENUM_TRUE. secondFlag is unboxed here, so it must not be null. Without firstFlag,
            // the outcome is ENUM_FAILURE.
            if (flags.firstFlag) {
                MessageBuilderBase outcomeBuilder = this.builder;
                TaskOutcome outcome = flags.secondFlag.booleanValue() ? TaskOutcome.ENUM_FALSE : TaskOutcome.ENUM_TRUE;
                if (outcomeBuilder.isBuilt) {
                    outcomeBuilder.ensureMutable();
                    outcomeBuilder.isBuilt = false;
                }
                ClassDeclaration outcomeMessage = (ClassDeclaration) outcomeBuilder.instance;
                outcomeMessage.traceOutcome = outcome.value;
                // Bit 0x20000 is set on every outcome write, in both branches.
                outcomeMessage.bitField0 |= 0x20000;
            } else {
                MessageBuilderBase outcomeBuilder = this.builder;
                TaskOutcome outcome = TaskOutcome.ENUM_FAILURE;
                if (outcomeBuilder.isBuilt) {
                    outcomeBuilder.ensureMutable();
                    outcomeBuilder.isBuilt = false;
                }
                ClassDeclaration outcomeMessage = (ClassDeclaration) outcomeBuilder.instance;
                outcomeMessage.traceOutcome = outcome.value;
                outcomeMessage.bitField0 |= 0x20000;
            }
        }
    }
}
