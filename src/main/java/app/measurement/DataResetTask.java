package app.measurement;

public final class DataResetTask extends DelayedPoster {

  public final SessionState owner;

  public DataResetTask(SessionState sessionState, AnalyticsDependencies dependencies) {
    super(dependencies);
    this.owner = sessionState;
  }

  @Override
  public final void runTask() {
    // Order: clear storage, set both consent values to false, then schedule an upload. All of this
    // runs on the same scheduler.
    SessionState sessionState = owner;
    sessionState.analytics.resetStorage();
    sessionState.updateConsent(false, false, sessionState.analytics.host.dependencies.getScheduler());
    sessionState.analytics.host.uploadPending().scheduleUpload(sessionState.analytics.host.dependencies.getScheduler());
  }
}
