/*
 * Runs a reflected static method on the task context's target and records its boolean result as a
 * true or false outcome in the builder's message. If the invoked method itself throws, the outcome
 * is recorded as a failure instead; IllegalAccessException is not caught and propagates to the
 * caller.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class BooleanMethodTask extends BaseTask {

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        try {
            boolean result = (Boolean) method.invoke(null, taskContext.target);
            TaskOptions target = builder;
            TaskOutcome outcome = result ? TaskOutcome.ENUM_TRUE : TaskOutcome.ENUM_FALSE;
            // An already built message is copied before it is changed.
            if (target.isBuilt) {
                target.ensureMutable();
                target.isBuilt = false;
            }
            ClassDeclaration.setOutcome(target.instance, outcome);
        } catch (InvocationTargetException e) {
            TaskOptions target = builder;
            TaskOutcome outcome = TaskOutcome.ENUM_FAILURE;
            if (target.isBuilt) {
                target.ensureMutable();
                target.isBuilt = false;
            }
            ClassDeclaration.setOutcome(target.instance, outcome);
        }
    }

    public BooleanMethodTask(TaskContext context, TaskOptions options, int taskId) {
        // The encoded strings and invocation offset are passed unchanged to the base task.
        super(
                context,
                "sT47VR68C8cERi/0itZP+BsmCv/YYJ9p1AyAQJ4PMt7kQEnzEdHbEJ7D0Q038xaP",
                "VdkstFhaRmxqYWVlF/gLTzv1f2odqs7Iuhyqw8uXCUM=", // 44
                options, taskId, /* invocationOffset= */ 73);
    }

}
