/*
 * Task passing its two fixed strings and the id 12 unchanged to BaseTask. execute records values
 * from the static method that BaseTask provides, invoked with the context's target.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectionCall extends BaseTask {
    public ReflectionCall(TaskContext taskContext, TaskOptions taskOptions, int i) {
        super(taskContext, "lLX+4B081Jx6oi+kr1bvYka3OLw3QTiHgr5ZouzvBmhHyQtR5GEuzd9/RK2e2H9F",
                "grOIvXvklNBzMBQI68yS+VhIS+C+lR6/9EyleZllYEI=", taskOptions, i, 12);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // -1 is recorded first, so it is already in the builder even if the invoke below throws.
        this.builder.record(-1L);
        this.builder.record((Long) this.method.invoke(null, this.taskContext.target));
    }
}
