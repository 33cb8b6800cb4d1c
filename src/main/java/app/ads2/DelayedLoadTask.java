/*
 * Runnable that captures a request, its ad response and an adapter/listener pair. When run, it
 * hands them to AdapterLoader.loadDirect, so the load happens on whatever thread later executes
 * this task.
 */
package app.ads2;

public final class DelayedLoadTask implements Runnable {

  public final AdLoaderHost owner;
  public final ConfigPair request;
  public final AdResponse adRequest;
  public final AdapterListenerPair callback;

  public DelayedLoadTask(AdLoaderHost owner, ConfigPair request, AdResponse adRequest, AdapterListenerPair callback) {
    this.owner = owner;
    this.request = request;
    this.adRequest = adRequest;
    this.callback = callback;
  }

  @Override
  public final void run() {
    AdLoaderHost owner = this.owner;
    ConfigPair request = this.request;
    AdResponse adRequest = this.adRequest;
    AdapterListenerPair callback = this.callback;

    AdapterLoader adapterLoader = owner.loader;
    AdapterLoader.loadDirect(request, adRequest, callback);
  }
}
