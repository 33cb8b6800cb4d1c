/*
 * Opens a new CachingDataSource on each call. It is built from the adapter's context, stream URL
 * and initial index and from the adapter itself, and it wraps a freshly opened source from the
 * inner provider together with a LoadListener bound to the adapter.
 */
package app.ads2;

public final class TokenProviderFactory implements TokenProvider {

  public final ExoPlayerAdapter factory;
  public final TokenProvider tokenSource;

  @Override
  public final DataSource2 open() {
    return new CachingDataSource(
        this.factory.context,
        this.tokenSource.open(),
        this.factory.streamUrl,
        this.factory.initialIndex,
        this.factory,
        new LoadListener(this.factory));
  }

  public TokenProviderFactory(ExoPlayerAdapter factory, TokenProvider tokenSource) {
    this.factory = factory;
    this.tokenSource = tokenSource;
  }
}
