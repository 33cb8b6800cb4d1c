/*
 * Opens a UrlConnectionDataSource for the given name using the source's connect and read timeouts.
 * It passes the source itself on only when enabled is true, and passes null otherwise.
 */
package app.ads2;

public final class TokenSupplier implements TokenProvider {
    public final ExoPlayerAdapter source;
    public final String name;
    public final boolean enabled;

    @Override
    public final DataSource2 open() {
        ExoPlayerAdapter source = this.source;
        String name = this.name;
        boolean enabled = this.enabled;

        ExoPlayerAdapter urlDataSource = null;

        if (source == null) {
            // throw null raises NullPointerException, so a missing source fails before any data
            // source is made.
            throw null;
        }

        if (enabled) {
            urlDataSource = source;
        }
        return new UrlConnectionDataSource(name, urlDataSource, source.config.connectTimeout, source.config.readTimeout);
    }

    public TokenSupplier(ExoPlayerAdapter source, String name, boolean enabled) {
        this.source = source;
        this.name = name;
        this.enabled = enabled;
    }
}
