/*
 * Task that sets a name field on its message builder, first to an empty string and then to a
 * version string that is obtained once by reflection and shared by all instances.
 */
package app.ads2;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveStringTask extends BaseTask {
      public static volatile String cachedVersion;
   public static final Object initLock = new Object();

   public ReflectiveStringTask(TaskContext engine, TaskOptions options, int maxAttempts) {
      super(engine, "", "", options, maxAttempts, 1);
   }

   @Override
   public final void execute() throws IllegalAccessException, InvocationTargetException {
      MessageBuilderBase builder = this.builder;
      // A built message is made mutable again before it is changed.
      if (builder.isBuilt) {
         builder.ensureMutable();
         builder.isBuilt = false;
      }

      String blend = "";
      ClassDeclaration.setProtectedName((ClassDeclaration) builder.instance, blend);
      String version = cachedVersion;
      // Double-checked locking on initLock. The volatile field lets the unlocked read see a value
      // another thread wrote, and invoke(null) calls a static method.
      if (version == null) {
         synchronized (initLock) {
            version = cachedVersion;
            if (version == null) {
               version = (String) this.method.invoke(null);
               cachedVersion = version;
            }
         }
      }

      MessageBuilderBase builder2 = this.builder;
      synchronized (builder2) {
         builder = this.builder;
         String ver = cachedVersion;
         if (builder.isBuilt) {
            builder.ensureMutable();
            builder.isBuilt = false;
         }

         blend = ver;
         ClassDeclaration.setProtectedName((ClassDeclaration) builder.instance, blend);
      }
   }
}
