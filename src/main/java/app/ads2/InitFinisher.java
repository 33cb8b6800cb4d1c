/*
 * Holding the startup task runner's monitor, and only when INIT_ENABLED is true and INIT_DISABLED
 * is false, this appends an init_finished event, reports every stored entry and marks the runner
 * finished so later runs report nothing. The onAdLoaded notification and setting fallbackUsed
 * happen outside the lock on every run, even when reporting was skipped.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the finished initialization once and notifies the listeners.
 */
public final class InitFinisher implements Runnable
{
  public final AdsInitializer2 state;

  @Override
  public final void run()
  {
    AdsInitializer2 state = this.state;
    StartupTaskRunner tasks = state.startupTasks;
    synchronized (tasks)
    {
      if (FlagsHolder.instance.flags.get(Flags2.INIT_ENABLED).booleanValue()
          && !FlagsHolder.instance.flags.get(Flags2.INIT_DISABLED).booleanValue())
      {
        if (!tasks.finished)
        {
          Map<String, String> event = tasks.buildMap();
          ((HashMap<String, String>) event).put("action", "init_finished");
          tasks.entries.add(event);

          // Entries added by earlier calls are reported here too, together with the new event, in
          // insertion order.
          for (Map<String, String> eventMap : tasks.entries)
          {
            tasks.reporter.report(eventMap);
          }
          tasks.finished = true;
        }
      }
    }
    state.eventLog.notifyListeners(AdEventListener::onAdLoaded);

    state.fallbackUsed = true;
  }

  public InitFinisher(AdsInitializer2 state)
  {
    this.state = state;
  }
}
