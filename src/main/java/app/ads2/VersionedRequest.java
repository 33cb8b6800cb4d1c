/*
 * Task that fetches a Long once per process by reflectively invoking a static method, and caches
 * it in a shared volatile field. It then writes that value into the builder's message and sets bit
 * value 32 in bitField1.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class VersionedRequest extends BaseTask {
   public static final Object LOCK = new Object();
   public static volatile Long cachedValue = null;

   @Override
   public final void execute() throws IllegalAccessException, InvocationTargetException {
      // Double-checked locking: the volatile read skips the lock once the value is set, and the
      // second check under LOCK stops concurrent first calls from invoking the method twice.
      if (cachedValue == null) {
         Object lock = LOCK;
         synchronized(lock) {
            if (cachedValue == null) {
               cachedValue = (Long)this.method.invoke(null);
            }
         }
      }

      // Locking the builder stops this write from interleaving with other code that synchronizes
      // on the same builder.
      synchronized(this.builder) {
         MessageBuilderBase builder = this.builder;
         long value = cachedValue;
         // A builder already marked as built is made mutable again before the write, and its flag
         // is cleared.
         if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
         }

         ClassDeclaration message = (ClassDeclaration)builder.instance;
         message.bitField1 |= 32;
         message.cachedValue = value;
      }
   }

   public VersionedRequest(TaskContext context, TaskOptions options, int index) {
      super(context, "", "", options, index, 44);
   }
}
