/*
 * Task that records a boolean outcome obtained by reflection into the task's message builder. It
 * first stores the failure outcome. It then invokes the reflected static method with the task's
 * Context and, on success, stores a true or false outcome value with its bit set.
 */
package app.ads2;

import android.provider.Settings;

import java.lang.reflect.InvocationTargetException;

public final class LimitAdTrackingTask extends BaseTask {
  public LimitAdTrackingTask(TaskContext taskContext, TaskOptions taskOptions, int index) {
    super(taskContext, "", "", taskOptions, index, 49);
  }
  
  @Override
  public final void execute() throws IllegalAccessException, InvocationTargetException {
    TaskOutcome taskOutcome = TaskOutcome.ENUM_FAILURE;
    // The builder is made mutable before each write to its instance; the same guard is repeated
    // before the second write.
    if (((MessageBuilderBase)this.builder).isBuilt) {
      ((MessageBuilderBase)this.builder).ensureMutable();
      ((MessageBuilderBase)this.builder).isBuilt = false;
    } 
    // Failure is recorded before the call, so any exception thrown after this point leaves the
    // failure outcome in the message.
    ClassDeclaration.setThrowsValue((ClassDeclaration)((MessageBuilderBase)this.builder).instance, taskOutcome);
    try {
      // method and taskContext are not declared here; the call passes a null receiver, so method
      // must be static, and its result is unboxed to boolean.
      boolean bool = ((Boolean)method.invoke(null, new Object[] { taskContext.context })).booleanValue();
      if (bool) {
        taskOutcome = TaskOutcome.ENUM_TRUE;
      } else {
        taskOutcome = TaskOutcome.ENUM_FALSE;
      } 
      if (((MessageBuilderBase)this.builder).isBuilt) {
        ((MessageBuilderBase)this.builder).ensureMutable();
        ((MessageBuilderBase)this.builder).isBuilt = false;
      } 
      ClassDeclaration classDeclaration = (ClassDeclaration)((MessageBuilderBase)this.builder).instance;
      classDeclaration.settingValue = taskOutcome.value;
      // Bit 0x800 is set together with settingValue; both happen only when the call returned
      // normally.
      classDeclaration.bitField |= 0x800;
    } catch (InvocationTargetException invocationTargetException) {
      // A missing setting leaves the failure outcome in place.
      if (invocationTargetException.getTargetException() instanceof Settings.SettingNotFoundException)
        return; 
      // Any other failure in the invoked method is rethrown to the caller of execute.
      throw invocationTargetException;
    } 
  }
}
