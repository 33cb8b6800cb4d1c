package app.ads2;

import ads.signals.AdsComponents;

public final class DeferredCallbackTask extends AdRequests.DeferredTask {
  public final AdView owner;
  public final PrecacheTask target;
  public final String name;
  public final String[] args;

  public DeferredCallbackTask(AdView owner, PrecacheTask target, String name, String[] args) {
    this.owner = owner;
    this.target = target;
    this.name = name;
    this.args = args;
    AdsComponents.instance.appStateTracker.entries.add(this);
  }

  @Override
  public final void run() {
    try {
      target.handleUrl(name, args);
    } finally {
      AdRequests.ConfigManager.handler.post(new DeferredCallbackCompletion(this));
    }
  }
}
