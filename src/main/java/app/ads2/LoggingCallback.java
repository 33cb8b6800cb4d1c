/*
 * Builds render URLs from the owner's request info, ad config and impression URLs and passes them
 * to the owner's listener, whether the string result succeeds or fails.
 */
package app.ads2;

/** Passes the processed result of a request to the owner's listener. */
public final class LoggingCallback implements ResultCallback7 {
  public final String requestId;
  public final RewardedAdLoader owner;

  public LoggingCallback(RewardedAdLoader owner, String requestId) {
    this.owner = owner;
    this.requestId = requestId;
  }

  @Override
  public final void onSuccess(Object result) {
    String value = (String) result;
    owner.listener.onUrls(owner.macroProcessor
        .buildRenderUrls(owner.requestInfo, owner.adConfig, false, requestId, value, owner.adConfig
            .impUrls));
  }

  @Override
  public final void onFailure(Throwable e) {
    // A failure still produces URLs, with null in place of the result string, so the listener is
    // called in both cases.
    owner.listener.onUrls(owner.macroProcessor
        .buildRenderUrls(owner.requestInfo, owner.adConfig, false, requestId, null, owner.adConfig.impUrls));
  }
}
