/*
 * Registry of video lifecycle listener tasks that adds only a finished flag, annotated as guarded
 * by this object's lock.
 */
package app.ads2;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

import app.ads.VideoController;

public final class ResultCollector extends ListenerRegistry3<VideoController.VideoLifecycleCallbacks> {
      @GuardedBy("this")
   public boolean finished;

   public ResultCollector(Set<TaskWithExecutor<VideoController.VideoLifecycleCallbacks>> tasks) {
      super(tasks);
   }
}
