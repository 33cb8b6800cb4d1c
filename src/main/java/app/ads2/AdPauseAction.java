/*
 * Responds to a package change by having the ad view's current client, when one is set, attach its
 * layout listener.
 */
package app.ads2;

public final class AdPauseAction implements PackageListener {

  public final AdWebView2 adView;

  public AdPauseAction(AdWebView2 adView) {
    this.adView = adView;
  }

  @Override
  public void onPackageChanged() {
    if (adView.getAdState() != null) {
      ((AdWebViewClient) adView.getAdState()).attachLayoutListener();
    }
  }
}
