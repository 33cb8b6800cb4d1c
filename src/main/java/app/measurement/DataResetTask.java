package app.measurement;

public final class DataResetTask extends DelayedPoster {

  public final SessionState owner;

  public DataResetTask(SessionState sessionState, AnalyticsDependencies dependencies) {
    super(dependencies);
    this.owner = sessionState;
  }

  @Override
  public final void runTask() {
    // On the worker: record the engagement so far, then log the ad exposures up to now.
    SessionState sessionState = owner;
    sessionState.owner.checkOnWorkerThread();
    sessionState.update(false, false, sessionState.owner.manager.clock.elapsedRealtime());
    sessionState.owner.manager.getStorage().logAllExposures(sessionState.owner.manager.clock.elapsedRealtime());
  }
}
