package app.ads2;

import java.util.Set;

import javax.annotation.concurrent.GuardedBy;

import app.ads.VideoEvents;

public final class ResultCollector extends ListenerRegistry3<VideoEvents.LifecycleCallbacks> {
      @GuardedBy("this")
   public boolean finished;

   public ResultCollector(Set<TaskWithExecutor<VideoEvents.LifecycleCallbacks>> tasks) {
      super(tasks);
   }
}
