/*
 * Task that invokes a static method, caches the returned Long in a shared static field, and writes
 * it into the shared message builder under the builder's lock.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class AdIdentifierTask extends BaseTask {
    public static final Object LOCK = new Object();

    public static volatile Long cachedValue;

    public AdIdentifierTask(TaskContext engine, TaskOptions builder, int task) {
        super(engine, "fkf51aLEFXfiNurGHbx1BSH7msQozHZOJXYpsm8ziDxIsSol9uz7PMVXAs+R19N8",
                "cKfFcdJiOvmUtUL2Y5P/s8OlQJiCVurBpl7VcHQsb0I=", builder, task, 22);
    }

    @Override
    public void execute() throws IllegalAccessException, InvocationTargetException {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock stops two threads from both invoking the method.
        if (cachedValue == null) {
            synchronized (LOCK) {
                if (cachedValue == null) {
                    cachedValue = (Long) method.invoke(null);
                }
            }
        }

        synchronized (builder) {
            MessageBuilderBase taskData = builder;
            long value = cachedValue;
            // A builder already marked built is made mutable again and the flag cleared before its
            // instance is written.
            if (taskData.isBuilt) {
                taskData.ensureMutable();
                taskData.isBuilt = false;
            }
            ClassDeclaration message = (ClassDeclaration) taskData.instance;
            // Marks the identifier as present and stores it.
            message.bitField |= 0x100000;
            message.identifier = value;
        }
    }
}
