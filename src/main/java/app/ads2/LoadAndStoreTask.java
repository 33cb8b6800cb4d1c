/*
 * Task that calls a reflected method, parses the string it returns into a TimestampMap, and writes
 * that map's two values into the shared builder's message as smallId and largeId.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class LoadAndStoreTask extends BaseTask {

    public LoadAndStoreTask(TaskContext taskContext, TaskOptions options, int i) {
        // The two strings, the options, the int and 51 are all passed unchanged to BaseTask.
        super(taskContext, "3mGh8zKt8pzYKiRyunxHEp+Tok8EbUjeiX+H+T9cklG/Xrxu4F/imqQ11ytMNPgP",
                "KpNJExUC2dMenz8GG5aDvZ4wCxnNf8TmrDoq0YGQOek=", options, i, 51);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // Both fields are written under the builder's lock, so another task sharing the builder
        // sees both or neither.
        synchronized (this.builder) {
            // The null receiver only works for a static method, and a non-String result throws
            // ClassCastException.
            String entityName = (String) method.invoke(null);
            TimestampMap parsedRequest =
                    new TimestampMap(entityName);
            MessageBuilderBase contextMetricBuilder =
                    this.builder;
            long smallId = parsedRequest.firstValue;
            // A builder already marked built is made mutable and unmarked before its instance is
            // written.
            if (contextMetricBuilder.isBuilt) {
                contextMetricBuilder.ensureMutable();
                contextMetricBuilder.isBuilt = false;
            }
            ClassDeclaration contextMetric22 = (ClassDeclaration) contextMetricBuilder.instance;
            // Bit 4096 is set together with smallId, and bit 8192 below together with largeId.
            contextMetric22.bits |= 4096;
            contextMetric22.smallId = smallId;
            MessageBuilderBase contextMetricBuilder2 =
                    this.builder;
            long largeId = parsedRequest.secondValue;
            if (contextMetricBuilder2.isBuilt) {
                contextMetricBuilder2.ensureMutable();
                contextMetricBuilder2.isBuilt = false;
            }
            ClassDeclaration contextMetric23 = (ClassDeclaration) contextMetricBuilder2.instance;
            contextMetric23.bits |= 8192;
            contextMetric23.largeId = largeId;
        }
    }
}
